/*
 * Turns the server's reply to a sign-in or link assertion into the caller's answer. A success
 * goes, with this callback, to AccountRequests.completeSignIn, and an error message becomes a
 * failure status.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzfo;
import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

/**
 * Finishes a sign-in or link with a credential from its reply.
 */
public final class AssertionCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final AuthCallback callback;

    public AssertionCallback(AccountRequests accountRequests, AuthCallback callback) {
        this.accountRequests = accountRequests;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // The reply must be a zzfo, or the cast throws.
        AccountRequests.completeSignIn(accountRequests, (zzfo) result, callback, this);
    }

    @Override
    public final void onError(@Nullable String error) {
        callback.onFailure(AuthErrors.toStatus(error));
    }
}
