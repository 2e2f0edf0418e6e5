/*
 * Adapts token results to an AuthCallback. Successful results are cast to zzes and passed to
 * onTokenSuccess, and error strings become a Status through AuthErrors.toStatus before going to
 * onFailure.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzes;

import app.auth.phone.AuthErrors;

import android.support.annotation.Nullable;

public final class StatusResultCallback implements TokenCallback {
   public final AuthCallback callback;

   public StatusResultCallback(AccountRequests requests, AuthCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object result) {
      zzes token = (zzes) result;
      this.callback.onTokenSuccess(token);
   }

   @Override
   public final void onError(@Nullable String error) {
      this.callback.onFailure(AuthErrors.toStatus(error));
   }
}
