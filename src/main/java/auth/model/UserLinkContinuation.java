/*
 * Takes the SignInResult from a finished token task and asks FirebaseAuth, for the stored user's
 * app, to send email verification with the stored settings and that result's token. If the token
 * task failed, getResult() throws.
 */
package auth.model;

import android.support.annotation.NonNull;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class UserLinkContinuation implements Continuation {
  public final AuthUser user;
  public final ActionCodeSettings settings;

  public UserLinkContinuation(AuthUser user, ActionCodeSettings settings) {
    this.user = user;
    this.settings = settings;
  }

  @Override
  public final Object then(@NonNull Task task) throws Exception {
    SignInResult result = (SignInResult) task.getResult();
    return FirebaseAuth.getInstance(user.getFirebaseApp()).sendEmailVerification(settings, result.getToken());
  }
}
