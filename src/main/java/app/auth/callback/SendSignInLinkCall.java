package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdh;
import com.google.android.gms.internal.firebase_auth.zze;

import app.auth.phone.SignInCallback;
import app.auth.phone.VerificationInfo;
import app.auth.phone.VerifyPhoneResult;
import auth.model.AuthResult;
import auth.model.ValueHolder;

/**
 * Sends the reauthenticate service request with an email-link credential. It resolves with a
 * VerifyPhoneResult wrapping the stored user.
 */
@VisibleForTesting
public final class SendSignInLinkCall extends AuthOperation<AuthResult, SignInCallback> {
   public final zzdh credential;

   public SendSignInLinkCall(ValueHolder credential) {
      super(2);
      // A null credential fails here with this message, before it is wrapped.
      Preconditions.checkNotNull(credential, "credential cannot be null");
      this.credential = new zzdh(credential);
   }

   @Override
   public final TaskApiCall<AuthClient, AuthResult> buildApiCall() {
      // The token path sends only the zzdm() form and requires no features.
      return TaskApiCall.<AuthClient, AuthResult>builder().setAutoResolveMissingFeatures(false).setFeatures(this.useIdToken ? null : new Feature[]{zze.zzf}).run((client, source) -> {
         this.callback = new TaskCompletionCallback<>(this, source);
         if (this.useIdToken) {
            client.getService().reauthenticateWithIdToken(this.credential.zzdm(), this.requestTag);
         } else {
            client.getService().reauthenticate(this.credential, this.requestTag);
         }

      }).build();
   }

   @Override
   public final String getOperationName() {
      return "sendSignInLinkToEmail";
   }

   @Override
   public final void completeOperation() {
      // No email comparison is made here. The listener sees the user, then the task resolves.
      VerificationInfo user = AuthOperations.getAuthUser(this.context, this.resultKey);
      this.listener.onResult(this.taskSource, user);
      this.setResult(new VerifyPhoneResult(user));
   }
}
