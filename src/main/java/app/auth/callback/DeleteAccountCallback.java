/*
 * Serves as the callback for two requests in turn. Given a token reply, it sends the delete
 * request with that reply's access token and passes itself as the callback again. The server's
 * later reply, which is not a token reply, then completes the caller's callback.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzel;
import com.google.android.gms.internal.firebase_auth.zzes;
import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

/**
 * With a valid token, deletes the account; then reports it deleted.
 */
public final class DeleteAccountCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final AuthCallback callback;

    public DeleteAccountCallback(AccountRequests accountRequests, AuthCallback callback) {
        this.accountRequests = accountRequests;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // First the valid token arrives, then the server's confirmation.
        if (result instanceof zzes) {
            AccountRequests.getApiClient(accountRequests).deleteAccount(new zzel(((zzes) result).getAccessToken()), this);
        } else {
            callback.onComplete();
        }
    }

    @Override
    public final void onError(@Nullable String error) {
        // An error from either step is mapped to a status and ends the flow through the same
        // callback.
        callback.onFailure(AuthErrors.toStatus(error));
    }
}
