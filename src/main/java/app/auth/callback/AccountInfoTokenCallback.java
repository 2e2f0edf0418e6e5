/*
 * Relays the result of an action-code lookup to an AuthCallback: a success result is cast to zzfd
 * and passed to onActionCodeInfo, and an error string becomes a Status for onFailure.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzfd;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

public final class AccountInfoTokenCallback implements TokenCallback {
    public final AuthCallback callback;

    public AccountInfoTokenCallback(AccountRequests accountRequests, AuthCallback authCallback) {
        this.callback = authCallback;
    }

    @Override
    public final void onSuccess(Object result) {
        zzfd codeInfo = (zzfd) result;
        this.callback.onActionCodeInfo(codeInfo);
    }

    @Override
    public final void onError(@Nullable String error) {
        this.callback.onFailure(AuthErrors.toStatus(error));
    }
}
