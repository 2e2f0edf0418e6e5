/*
 * Passes token callbacks straight through to a wrapped TokenCallback. A successful result is cast
 * to zzes first, and errors go on unchanged.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzes;

import android.support.annotation.Nullable;

public final class ForwardingCallback implements TokenCallback {
   public final TokenCallback callback;

   public ForwardingCallback(AccountRequests requests, TokenCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object result) {
      // A result of any other type throws ClassCastException here.
      zzes token = (zzes) result;
      this.callback.onSuccess(token);
   }

   @Override
   public final void onError(@Nullable String error) {
      this.callback.onError(error);
   }
}
