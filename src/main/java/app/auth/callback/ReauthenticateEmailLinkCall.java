/*
 * Reauthenticates the signed-in user with an email-link credential as a Play services task that
 * resolves with no value. createTask sends the wrapped request to the auth service. execute then
 * rebuilds the user from the response and compares it with the current user before it either
 * succeeds or fails the task.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdh;
import com.google.android.gms.internal.firebase_auth.zze;

import app.auth.phone.SignInCallback;
import auth.model.AuthUser;
import auth.model.ValueHolder;

@VisibleForTesting
public final class ReauthenticateEmailLinkCall extends AuthOperation<Void, SignInCallback> {
   public final zzdh request;

   public ReauthenticateEmailLinkCall(ValueHolder credential) {
      super(2);
      Preconditions.checkNotNull(credential, "Credential cannot be null");
      this.request = new zzdh(credential);
   }

   @Override
   public final TaskApiCall<AuthClient, Void> createTask() {
      // With refreshRequired set, no feature is demanded and the request goes out in its zzdm
      // form. Otherwise the service must offer zze.zzf, and missing features are not
      // auto-resolved.
      return TaskApiCall.<AuthClient, Void>builder().setAutoResolveMissingFeatures(false).setFeatures(this.refreshRequired ? null : new Feature[]{zze.zzf}).run((client, source) -> {
         // Bound before the request is sent, so replies complete this run's task source.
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
      return "reauthenticateWithEmailLink";
   }

   @Override
   public final void execute() {
      AuthUser user = AuthOperations.buildUserResult(this.firebaseApp, this.userResponse);
      // The link must belong to the signed-in user's email address
      if (this.currentUser.getEmail().equalsIgnoreCase(user.getEmail())) {
         this.callback.onSuccess(this.tokenResponse, user);
         this.setResult(null);
      } else {
         // On a mismatch the task fails with status 17024 and the sign-in callback is not called.
         this.setFailure(new Status(17024));
      }

   }
}
