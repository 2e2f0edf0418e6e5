/*
 * Second step of an account update. The lookup reply goes through
 * FetchAccountInfoCallback.firstUser; if that yields a user, updateAccount sends the stored
 * request for that user with the stored token. An empty reply and a server error both end at the
 * failure listener.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfg;
import android.support.annotation.Nullable;

/**
 * Updates the first account of a lookup with the account update it was looked up for.
 */
public final class LinkAccountCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final FailureListener failureListener;
    public final AuthCallback callback;
    public final zzes token;
    public final zzfg request;

    public LinkAccountCallback(AccountRequests accountRequests, FailureListener failureListener, AuthCallback callback, zzes token, zzfg request) {
        this.accountRequests = accountRequests;
        this.failureListener = failureListener;
        this.callback = callback;
        this.token = token;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object result) {
        zzem user = FetchAccountInfoCallback.firstUser(result, failureListener);
        // A null user means firstUser has already reported USER_NOT_FOUND, so nothing more is
        // done.
        if (user != null) {
            AccountRequests.updateAccount(accountRequests, callback, token, user, request, failureListener);
        }
    }

    @Override
    public final void onError(@Nullable String error) {
        failureListener.onError(error);
    }
}
