/*
 * On a token reply, onSuccess builds a zzfg update with the reply's access token through zzcq and
 * the new password through zzcr. It hands the update, the reply, the AuthCallback and this
 * callback to AccountRequests.lookupAndUpdateAccount. onError fails the AuthCallback with a Status
 * from AuthErrors.toStatus.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfg;
import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

/**
 * With a valid token, sets the account's new password.
 */
public final class UpdatePasswordCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final String password;
    public final AuthCallback callback;

    public UpdatePasswordCallback(AccountRequests accountRequests, String password, AuthCallback callback) {
        this.accountRequests = accountRequests;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // A reply of any type other than zzes makes this cast throw ClassCastException.
        zzes token = (zzes) result;
        zzfg request = new zzfg().zzcq(token.getAccessToken()).zzcr(password);
        AccountRequests.lookupAndUpdateAccount(accountRequests, callback, token, request, this);
    }

    @Override
    public final void onError(@Nullable String error) {
        callback.onFailure(AuthErrors.toStatus(error));
    }
}
