/*
 * Turns the reply to an out-of-band code request into the caller's answer. Any success, whatever
 * its result, becomes onEmailSent, and an error message becomes a failure status through
 * AuthErrors.
 */
package app.auth.callback;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

/**
 * Reports that the code was mailed.
 */
public final class ActionCodeCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final AuthCallback callback;

    public ActionCodeCallback(AccountRequests accountRequests, AuthCallback callback) {
        this.accountRequests = accountRequests;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        callback.onEmailSent();
    }

    @Override
    public final void onError(@Nullable String error) {
        callback.onFailure(AuthErrors.toStatus(error));
    }
}
