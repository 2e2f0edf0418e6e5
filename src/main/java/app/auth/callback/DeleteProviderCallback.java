package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzek;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfg;

import java.util.List;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

/**
 * Continues an account update after a user lookup. It takes the first user returned and removes the
 * provider given as the context's email from it, with the token it was built with.
 */
public final class DeleteProviderCallback implements TokenCallback {
    public final AuthContext context;
    public final TokenCallback resultCallback;
    public final zzes token;

    public DeleteProviderCallback(AuthContext context, TokenCallback resultCallback, zzes token) {
        this.context = context;
        this.resultCallback = resultCallback;
        this.token = token;
    }

    @Override
    public final void onError(@Nullable String errorMessage) {
        context.callback.onFailure(AuthErrors.toStatus(errorMessage));
    }

    @Override
    public final void onSuccess(Object result) {
        List<zzem> users = ((zzek) result).zzer();
        // A null or empty list fails through resultCallback, not context.callback, and sign-in
        // stops.
        if (users == null || users.isEmpty()) {
            resultCallback.onError("No users.");
            return;
        }
        // Only the first user is used; any others are ignored.
        zzem user = users.get(0);
        zzfg info = new zzfg();
        info.zzcq(token.getAccessToken())
                .zzcv(context.email);
        AccountRequests.updateAccount(context.auth, context.callback, token, user, info, resultCallback);
    }
}
