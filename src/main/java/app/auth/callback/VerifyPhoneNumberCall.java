/*
 * Starts phone-number verification as a Play services task that reports through PhoneAuthProvider
 * verification callbacks instead of a sign-in callback. The zzfe request is wrapped in zzcv at
 * construction, and createTask sends it either as is or in its zzdk form, depending on
 * refreshRequired.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcv;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.firebase.auth.PhoneAuthProvider;

@VisibleForTesting
public final class VerifyPhoneNumberCall extends AuthOperation<Void, PhoneAuthProvider.OnVerificationStateChangedCallbacks> {
   public final zzcv verifyRequest;

   public VerifyPhoneNumberCall(zzfe request) {
      super(8);
      // A null request fails here, before it is wrapped.
      Preconditions.checkNotNull(request);
      this.verifyRequest = new zzcv(request);
   }

   @Override
   public final TaskApiCall<AuthClient, Void> createTask() {
      // Feature zze.zzf is required only when refreshRequired is false, and missing features are
      // never auto-resolved.
      return TaskApiCall.<AuthClient, Void>builder().setAutoResolveMissingFeatures(false).setFeatures(this.refreshRequired ? null : new Feature[]{zze.zzf}).run((client, source) -> {
         // Bound before sending, so the service's reply completes this run's task source.
         this.resultCallback = new TaskResultCallback<>(this, source);
         if (this.refreshRequired) {
            client.getService().sendRequest(this.verifyRequest.zzdk(), this.callbackImpl);
         } else {
            client.getService().sendRequest(this.verifyRequest, this.callbackImpl);
         }

      }).build();
   }

   @Override
   public final String getOperationName() {
      return "verifyPhoneNumber";
   }

   @Override
   public final void execute() {
   }
}
