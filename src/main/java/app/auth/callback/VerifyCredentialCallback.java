/*
 * On a token reply, onSuccess pairs the stored ValueHolder credential with the reply's access
 * token in a zzeh. It passes that zzeh and the AuthCallback to
 * AccountRequests.signInWithEmailLink. onError fails the AuthCallback with the Status from
 * AuthErrors.toStatus.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzeh;
import com.google.android.gms.internal.firebase_auth.zzes;
import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

import auth.model.ValueHolder;

/**
 * With a valid token, links the email sign-in link credential to the account.
 */
public final class VerifyCredentialCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final ValueHolder credential;
    public final AuthCallback callback;

    public VerifyCredentialCallback(AccountRequests accountRequests, ValueHolder credential, AuthCallback callback) {
        this.accountRequests = accountRequests;
        this.credential = credential;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        zzes token = (zzes) result;
        // Unlike the update callbacks, this one does not go through lookupAndUpdateAccount and
        // does not pass itself along.
        accountRequests.signInWithEmailLink(new zzeh(credential, token.getAccessToken()), callback);
    }

    @Override
    public final void onError(@Nullable String error) {
        callback.onFailure(AuthErrors.toStatus(error));
    }
}
