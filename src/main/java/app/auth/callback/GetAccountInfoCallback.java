/*
 * Adapts a token request's outcome to AuthCallback: an error string becomes a Status, and a
 * success passes on the provider response unchanged.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzec;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

public final class GetAccountInfoCallback implements TokenCallback {
    public final AuthCallback callback;

    public GetAccountInfoCallback(AccountRequests accountRequests, AuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(@Nullable String errorMessage) {
        callback.onFailure(AuthErrors.toStatus(errorMessage));
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast assumes this response type; any other result throws ClassCastException instead
        // of reaching onFailure.
        zzec response = (zzec) result;
        callback.onProviders(response);
    }
}
