/*
 * On success, completes the operation held by the RefreshRequest and ignores the result. Errors go
 * to the wrapped callback.
 */
package app.auth.callback;

import android.support.annotation.Nullable;

public final class RefreshCallback implements TokenCallback {
   public final TokenCallback callback;
   public final RefreshRequest request;

   public RefreshCallback(RefreshRequest request, TokenCallback callback) {
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object result) {
      // The wrapped callback hears only about errors, not about success.
      this.request.operation.complete();
   }

   @Override
   public final void onError(@Nullable String error) {
      this.callback.onError(error);
   }
}
