/*
 * A TokenCallback that does not use the reply. onSuccess ends the AuthCallback with
 * onCompleteNoResult. onError fails it with the Status mapped by AuthErrors.toStatus.
 */
package app.auth.callback;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

/**
 * Completes once the sign-in configuration is read; it has no value for the caller.
 */
public final class ProviderInfoCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final AuthCallback callback;

    public ProviderInfoCallback(AccountRequests accountRequests, AuthCallback callback) {
        this.accountRequests = accountRequests;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // The reply is neither read nor cast, so any result type completes the callback.
        callback.onCompleteNoResult();
    }

    @Override
    public final void onError(@Nullable String error) {
        callback.onFailure(AuthErrors.toStatus(error));
    }
}
