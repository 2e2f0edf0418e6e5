/*
 * Handles the token reply of an account step for one email. On success it builds a follow-up zzfg
 * from the reply's access token and the email, then passes both, along with itself, to
 * AccountRequests.lookupAndUpdateAccount. On error it turns the message into a Status for the
 * AuthCallback.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfg;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

public final class AuthResultCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final String email;
    public final AuthCallback callback;

    public AuthResultCallback(final AccountRequests accountRequests, final String email, final AuthCallback callback) {
        this.accountRequests = accountRequests;
        this.email = email;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final Object result) {
        // The cast throws ClassCastException if the reply is not a zzes.
        final zzes response = (zzes) result;
        final String accessToken = response.getAccessToken();
        final zzfg request = new zzfg();

        // The follow-up request pairs the fresh access token with this callback's email. This
        // object is then handed on to lookupAndUpdateAccount.
        request.zzcq(accessToken).zzcs(this.email);

        AccountRequests.lookupAndUpdateAccount(this.accountRequests, this.callback, response, request, this);
    }

    @Override
    public final void onError(@Nullable final String message) {
        this.callback.onFailure(AuthErrors.toStatus(message));
    }
}
