/*
 * Turns a zzfq response into a zzes token and continues with an account-info fetch. Errors reach
 * the AuthCallback as a Status.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfq;

import app.auth.phone.AuthErrors;

import android.support.annotation.Nullable;

public final class TokenExchangeCallback implements TokenCallback {
   public final AuthCallback callback;
   public final AccountRequests accountRequests;

   public TokenExchangeCallback(AccountRequests accountRequests, AuthCallback callback) {
      this.accountRequests = accountRequests;
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object result) {
      zzfq response = (zzfq) result;
      // The token type is always "Bearer", no matter what the response holds.
      zzes token = new zzes(response.zzs(), response.getIdToken(), response.zzt(), "Bearer");
      // The response's new-user flag is passed on, and this object goes along as the follow-up
      // TokenCallback next to the AuthCallback.
      AccountRequests.fetchAccountInfo(this.accountRequests, token, null, null, response.isNewUser(), null, this.callback, this);
   }

   @Override
   public final void onError(@Nullable String error) {
      this.callback.onFailure(AuthErrors.toStatus(error));
   }
}
