/*
 * Follows an account update reply. applyTokenInfo merges the reply into the stored token, and
 * fetchAccountInfo then looks the account up with the merged token. Errors at this step go
 * straight to the failure listener.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfg;
import com.google.android.gms.internal.firebase_auth.zzfj;
import android.support.annotation.Nullable;

/**
 * After an account update: takes the new tokens of the reply, if any, and fetches the updated
 * account to save with them.
 */
public final class LinkCredentialCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final zzfg request;
    public final zzem user;
    public final AuthCallback callback;
    public final zzes token;
    public final FailureListener failureListener;

    public LinkCredentialCallback(AccountRequests accountRequests, zzfg request, zzem user, AuthCallback callback, zzes token, FailureListener failureListener) {
        this.accountRequests = accountRequests;
        this.request = request;
        this.user = user;
        this.callback = callback;
        this.token = token;
        this.failureListener = failureListener;
    }

    @Override
    public final void onSuccess(Object result) {
        // The local shadows the field: this.token is the token from before the update, and the
        // local is the merged one used from here on.
        zzes token = AccountRequests.applyTokenInfo(accountRequests, this.token, (zzfj) result);
        // Boolean.FALSE marks the account as not new, and no provider id, raw info or extra user
        // info is passed.
        AccountRequests.fetchAccountInfo(accountRequests, token, null, null, Boolean.FALSE, null, callback, failureListener);
    }

    @Override
    public final void onError(@Nullable String error) {
        failureListener.onError(error);
    }
}
