/*
 * Exchanges a token reply for an account lookup: onSuccess sends the reply's access token through
 * the API client of accountRequests, with a UserListCallback that gets this callback and the token
 * reply, while onError turns the error string into a status for the auth callback.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzel;
import com.google.android.gms.internal.firebase_auth.zzes;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

/**
 * Fetches the account info with the access token of a token response.
 */
public final class AccessTokenCallback implements TokenCallback {
  public final AccountRequests accountRequests;
  public final AuthCallback callback;

  public AccessTokenCallback(AccountRequests accountRequests, AuthCallback callback) {
    this.accountRequests = accountRequests;
    this.callback = callback;
  }

  @Override
  public final void onSuccess(Object result) {
    // The cast means any success result other than a token reply throws ClassCastException.
    zzes tokenResponse = (zzes) result;
    String accessToken = tokenResponse.getAccessToken();
    zzel getAccountInfoRequest = new zzel(accessToken);
    AccountRequests.getApiClient(accountRequests)
        .lookupAccount(getAccountInfoRequest, new UserListCallback(this, this, tokenResponse));
  }

  @Override
  public final void onError(@Nullable String error) {
    callback.onFailure(AuthErrors.toStatus(error));
  }
}
