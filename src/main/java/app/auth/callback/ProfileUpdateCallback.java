/*
 * Acts as a TokenCallback for a provider link. onSuccess copies the access token from the reply
 * into the held zzfm request through setUserToken. It then passes that request and the
 * AuthCallback to AccountRequests.signInWithIdp. onError fails the AuthCallback with the Status
 * that AuthErrors.toStatus maps from the message.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfm;
import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

/**
 * With a valid token, links the provider credential of the request to the account.
 */
public final class ProfileUpdateCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final zzfm request;
    public final AuthCallback callback;

    public ProfileUpdateCallback(AccountRequests accountRequests, zzfm request, AuthCallback callback) {
        this.accountRequests = accountRequests;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast throws ClassCastException if the reply is not a zzes.
        accountRequests.signInWithIdp(request.setUserToken(((zzes) result).getAccessToken()), callback);
    }

    @Override
    public final void onError(@Nullable String error) {
        callback.onFailure(AuthErrors.toStatus(error));
    }
}
