/*
 * Adapts a token request's outcome to AuthCallback: an error string becomes a Status, and a
 * success reports the response's email.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzfj;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

public final class EmailCallback implements TokenCallback {
    public final AuthCallback callback;

    public EmailCallback(AccountRequests accountRequests, AuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(@Nullable String errorMessage) {
        callback.onFailure(AuthErrors.toStatus(errorMessage));
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast assumes the request produced this response type; any other result throws
        // ClassCastException.
        zzfj response = (zzfj) result;
        callback.onEmail(response.getEmail());
    }
}
