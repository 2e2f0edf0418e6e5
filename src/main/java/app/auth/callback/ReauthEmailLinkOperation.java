/*
 * Reauthenticates the current user with an email-link credential: createTask sends a request built
 * from the credential to the auth service, and execute builds the user from the stored user reply
 * and accepts it only if its email matches the current user's. A mismatch fails the operation with
 * a status, and the sign-in callback is not told.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdh;
import com.google.android.gms.internal.firebase_auth.zze;

import auth.model.ValueHolder;
import auth.model.AuthResult;

import app.auth.phone.AuthResultImpl;
import app.auth.phone.SignInCallback;
import app.auth.phone.UserResult;

/**
 * Handles reauthentication using an email address and sign-in email link.
 */
@VisibleForTesting
public final class ReauthEmailLinkOperation extends AuthOperation<AuthResult, SignInCallback> {

  public final zzdh credentialRequest;

  public ReauthEmailLinkOperation(ValueHolder credential) {
    // Passes 2 as the response type, the same value ReloadOperation passes.
    super(2);
    Preconditions.checkNotNull(credential, "credential cannot be null or empty");
    credentialRequest = new zzdh(credential);
  }

  @Override
  public final TaskApiCall<AuthClient, AuthResult> createTask() {
    return TaskApiCall.<AuthClient, AuthResult>builder()
        .setAutoResolveMissingFeatures(false)
        .setFeatures(refreshRequired ? null : new Feature[] {zze.zzf})
        .run((client, taskCompletionSource) -> {
          resultCallback = new TaskResultCallback<AuthResult>(this, taskCompletionSource);
          boolean refreshRequired = this.refreshRequired;
          AuthService service = client.getService();
          // With forceRefresh set, the request is sent as zzdm() of the built request rather than
          // as built, and the feature requirement above is dropped.
          if (refreshRequired) {
            service.sendRequest(credentialRequest.zzdm(), callbackImpl);
          } else {
            service.sendRequest(credentialRequest, callbackImpl);
          }
        })
        .build();
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithEmailLinkWithData";
  }

  @Override
  public final void execute() {
    UserResult user = AuthOperations.buildUserResult(firebaseApp, userResponse);
      // The comparison ignores case, so emails that differ only in letter case count as the same
      // user; the callback is told before setResult completes the task.
      if (currentUser.getEmail().equalsIgnoreCase(user.getEmail())) {
        callback.onSuccess(tokenResponse, user);
        setResult(new AuthResultImpl(user));
      } else {
        setFailure(new Status(17024));
      }
  }
}
