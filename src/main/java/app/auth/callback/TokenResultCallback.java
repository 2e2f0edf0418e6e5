/*
 * On success, the token built from the reply is handed to AccountRequests.fetchAccountInfo
 * together with the AuthCallback and this object as the token callback.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfl;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

/**
 * Turns a sign-up reply into a zzes response and finishes sign-in with it. Errors go to the
 * callback as a Status.
 */
public final class TokenResultCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final AuthCallback callback;

    public TokenResultCallback(AccountRequests accountRequests, AuthCallback authCallback) {
        this.accountRequests = accountRequests;
        this.callback = authCallback;
    }

    @Override
    public final void onSuccess(Object result) {
        zzfl response = (zzfl) result;
        // The zzt() value is boxed as a Long, and the token type is always "Bearer".
        zzes firebaseTokenResponse = new zzes(response.zzs(), response.getIdToken(), Long.valueOf(response.zzt()), "Bearer");
        // Only the Boolean argument is set, to true; the other optional arguments are null.
        AccountRequests.fetchAccountInfo(this.accountRequests, firebaseTokenResponse, null, null, Boolean.valueOf(true), null, this.callback, this);
    }

    @Override
    public final void onError(@Nullable String error) {
        this.callback.onFailure(AuthErrors.toStatus(error));
    }
}
