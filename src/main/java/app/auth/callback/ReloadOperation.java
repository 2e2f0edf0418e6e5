/*
 * Reloads the current user: the task runs a ReauthenticateRemoteCall built from this operation,
 * and execute builds the user from the stored user reply, passes it with the token reply to the
 * sign-in callback, and completes the task.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zze;

import app.auth.phone.SignInCallback;
import app.auth.phone.UserResult;

/**
 * Reloads the user's data.
 */
@VisibleForTesting
public final class ReloadOperation extends AuthOperation<Void, SignInCallback> {

  public ReloadOperation() {
    super(2);
  }

  @Override
  public final TaskApiCall<AuthClient, Void> createTask() {
    return TaskApiCall.<AuthClient, Void>builder()
        .setAutoResolveMissingFeatures(false)
        .setFeatures(refreshRequired ? null : new Feature[] {zze.zzf})
        .run(new ReauthenticateRemoteCall(this))
        .build();
  }

  @Override
  public final String getOperationName() {
    return "reload";
  }

  @Override
  public final void execute() {
    UserResult user = AuthOperations.buildUserResult(firebaseApp, userResponse);
    callback.onSuccess(tokenResponse, user);
    // The result type is Void, so null is the only value success can carry.
    setResult(null);
  }
}
