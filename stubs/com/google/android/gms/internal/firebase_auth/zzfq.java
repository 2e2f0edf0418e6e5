package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal the custom-token reply: tokens and whether the account is new (not served).
 */
public final class zzfq {

    public final String idToken;
    public final String refreshToken;
    public final long expiresIn;
    public final boolean newUser;

    public zzfq(String idToken, String refreshToken, long expiresIn, boolean newUser) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.newUser = newUser;
    }

    public String getIdToken() {
        return idToken;
    }

    public String zzs() {
        return refreshToken;
    }

    public long zzt() {
        return expiresIn;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
