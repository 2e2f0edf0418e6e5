package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal custom-token reply (not served): tokens and whether the
 * account is new.
 */
public final class zzfq extends TokenReply {

    public final boolean newUser;

    public zzfq(String idToken, String refreshToken, long expiresIn, boolean newUser) {
        super(idToken, refreshToken, expiresIn);
        this.newUser = newUser;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
