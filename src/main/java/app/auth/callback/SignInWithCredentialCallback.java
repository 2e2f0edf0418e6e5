/*
 * On a token reply, onSuccess builds a zzfg update holding the reply's access token and, through
 * zzcv, the provider id. It passes the update, the reply, the AuthCallback and this callback to
 * AccountRequests.lookupAndUpdateAccount. onError fails the AuthCallback with the Status mapped by
 * AuthErrors.toStatus.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfg;
import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

/**
 * With a valid token, unlinks the provider from the account.
 */
public final class SignInWithCredentialCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final String providerId;
    public final AuthCallback callback;

    public SignInWithCredentialCallback(AccountRequests accountRequests, String providerId, AuthCallback callback) {
        this.accountRequests = accountRequests;
        this.providerId = providerId;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast throws ClassCastException if the reply is not a zzes.
        zzes token = (zzes) result;
        zzfg request = new zzfg().zzcq(token.getAccessToken()).zzcv(providerId);
        AccountRequests.lookupAndUpdateAccount(accountRequests, callback, token, request, this);
    }

    @Override
    public final void onError(@Nullable String error) {
        callback.onFailure(AuthErrors.toStatus(error));
    }
}
