/*
 * Handles the reply to an account lookup. The first user in it gets the new-user flag and is saved
 * with the token the lookup was made with. An empty reply or a server error goes to the failure
 * listener instead. firstUser is static so other lookup callbacks share the same empty-reply rule.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzek;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import android.support.annotation.Nullable;

import java.util.List;

import auth.model.ExtraUserInfo;

/**
 * Saves the first account of a lookup with the token it was looked up by; a reply without
 * one is an error.
 */
public final class FetchAccountInfoCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final FailureListener failureListener;
    public final String providerId;
    public final String rawUserInfo;
    /**
     * Boxed, so it may be null; a null counts as not a new user.
     */
    public final Boolean newUser;
    public final ExtraUserInfo info;
    public final AuthCallback callback;
    public final zzes token;

    public FetchAccountInfoCallback(AccountRequests accountRequests, FailureListener failureListener, String providerId, String rawUserInfo, Boolean newUser, ExtraUserInfo info, AuthCallback callback, zzes token) {
        this.accountRequests = accountRequests;
        this.failureListener = failureListener;
        this.providerId = providerId;
        this.rawUserInfo = rawUserInfo;
        this.newUser = newUser;
        this.info = info;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public final void onSuccess(Object result) {
        zzem user = firstUser(result, failureListener);
        if (user == null) {
            return;
        }
        // Boolean.TRUE.equals treats null and FALSE alike: a null newUser gives setNewUser(false)
        // rather than a NullPointerException from unboxing.
        user.setNewUser(Boolean.TRUE.equals(newUser));
        callback.saveUser(token, user);
    }

    /** The first account of a lookup reply; without one, tells the listener and returns null. */
    public static zzem firstUser(Object result, FailureListener failureListener) {
        // The cast is unchecked, so a reply of another type throws ClassCastException here.
        List<zzem> users = ((zzek) result).zzer();
        if (users == null || users.isEmpty()) {
            failureListener.onError("USER_NOT_FOUND");
            return null;
        }
        return users.get(0);
    }

    @Override
    public final void onError(@Nullable String error) {
        failureListener.onError(error);
    }
}
