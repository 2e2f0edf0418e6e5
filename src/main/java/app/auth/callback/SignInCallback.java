/*
 * Continues a sign-in after the first server response. A response that needs a second factor is
 * passed on only if the settings enable it, and reported as an error otherwise. Any other response
 * becomes a bearer token, which fetches the account info, with this object given as the
 * continuation.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzeb;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfu;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

public final class SignInCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final AuthCallback callback;

    public SignInCallback(AccountRequests accountRequests, AuthCallback callback) {
        this.accountRequests = accountRequests;
        this.callback = callback;
    }

    @Override
    public final void onError(@Nullable String errorMessage) {
        callback.onFailure(AuthErrors.toStatus(errorMessage));
    }

    @Override
    public final void onSuccess(Object result) {
        zzfu response = (zzfu) result;
        if (response.zzfd()) {
            if (!AccountRequests.getSettings(accountRequests).isEnabled()) {
                // Routed through onError, so the message becomes a Status through AuthErrors like
                // any server error.
                onError("REQUIRES_SECOND_FACTOR_AUTH");
                return;
            } else {
                callback.onSecondFactor(new zzeb(response.zzbb(), response.zzbc(), null));
            }
        } else {
            // Built from three response fields with a fixed "Bearer" token type.
            zzes token = new zzes(response.zzs(), response.getIdToken(), response.zzt(), "Bearer");
            AccountRequests.fetchAccountInfo(accountRequests, token, null, null, Boolean.FALSE, null, callback, this);
        }
    }
}
