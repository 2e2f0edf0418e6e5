package auth.model;

import android.support.annotation.NonNull;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Continuation used by sendEmailVerification(). It hands the credential from the token result on, with null
 * settings.
 */
public final class UserTokenContinuation implements Continuation {
  public final AuthUser user;

  public UserTokenContinuation(AuthUser user) {
    this.user = user;
  }

  @Override
  public final Object then(@NonNull Task task) throws Exception {
    // getResult rethrows the earlier task's failure, so a failed token fetch fails this step too.
    SignInResult result = (SignInResult) task.getResult();
    return FirebaseAuth.getInstance(user.getFirebaseApp()).sendEmailVerification(null, result.getToken());
  }
}
