/*
 * Runs an email-link sign-in as a Play services task. createTask sends the wrapped credential
 * request through the auth service. execute builds the user from the stored response, hands it and
 * the token response to the sign-in callback, and then resolves the task.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdh;
import com.google.android.gms.internal.firebase_auth.zze;

import app.auth.phone.SignInCallback;
import app.auth.phone.UserResult;
import app.auth.phone.AuthResultImpl;
import auth.model.AuthResult;
import auth.model.ValueHolder;

/**
 * Signs in with an email-link credential. It resolves with an AuthResult wrapping the signed-in
 * user.
 */
@VisibleForTesting
public final class SendSignInLinkCall extends AuthOperation<AuthResult, SignInCallback> {
   public final zzdh request;

   public SendSignInLinkCall(ValueHolder credential) {
      super(2);
      Preconditions.checkNotNull(credential, "credential cannot be null");
      this.request = new zzdh(credential);
   }

   @Override
   public final TaskApiCall<AuthClient, AuthResult> createTask() {
      // Without refreshRequired the service must offer zze.zzf and missing features are not
      // auto-resolved. With it, no feature is demanded and the zzdm form of the request is sent
      // instead.
      return TaskApiCall.<AuthClient, AuthResult>builder().setAutoResolveMissingFeatures(false).setFeatures(this.refreshRequired ? null : new Feature[]{zze.zzf}).run((client, source) -> {
         // Bound before sending, so the service's reply completes this run's task source.
         this.resultCallback = new TaskResultCallback<>(this, source);
         if (this.refreshRequired) {
            client.getService().sendRequest(this.request.zzdm(), this.callbackImpl);
         } else {
            client.getService().sendRequest(this.request, this.callbackImpl);
         }

      }).build();
   }

   @Override
   public final String getOperationName() {
      return "sendSignInLinkToEmail";
   }

   @Override
   public final void execute() {
      UserResult user = AuthOperations.buildUserResult(this.firebaseApp, this.userResponse);
      // The callback receives the same user object that the task result then wraps.
      this.callback.onSuccess(this.tokenResponse, user);
      this.setResult(new AuthResultImpl(user));
   }
}
