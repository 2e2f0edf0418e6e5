/*
 * Changes the signed-in user's email address as a Play services task that resolves with no value.
 * createTask sends the current access token and the new address to the auth service. execute gives
 * the token response and the rebuilt user to the callback, then resolves the task.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzbp;
import com.google.android.gms.internal.firebase_auth.zze;

import app.auth.phone.SignInCallback;

@VisibleForTesting
public final class UpdateEmailCall extends AuthOperation<Void, SignInCallback> {
   public final String email;

   public UpdateEmailCall(String email) {
      super(2);
      // Null or empty addresses are rejected here, before any request is built.
      this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
   }

   @Override
   public final TaskApiCall<AuthClient, Void> createTask() {
      return TaskApiCall.<AuthClient, Void>builder().setAutoResolveMissingFeatures(false).setFeatures(this.refreshRequired ? null : new Feature[]{zze.zzf}).run((client, source) -> {
         this.resultCallback = new TaskResultCallback<>(this, source);
         if (this.refreshRequired) {
            // The refresh path uses the separate updateEmail call with no feature check. The other
            // path wraps the token and email in zzbp and needs zze.zzf.
            client.getService().updateEmail(this.currentUser.getAccessToken(), this.email, this.callbackImpl);
         } else {
            client.getService().sendRequest(new zzbp(this.currentUser.getAccessToken(), this.email), this.callbackImpl);
         }

      }).build();
   }

   @Override
   public final String getOperationName() {
      return "updateEmail";
   }

   @Override
   public final void execute() {
      this.callback.onSuccess(this.tokenResponse, AuthOperations.buildUserResult(this.firebaseApp, this.userResponse));
      this.setResult(null);
   }
}
