package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal the sign-up reply: the new account's tokens (not served).
 */
public final class zzfl {

    public final String idToken;
    public final String refreshToken;
    public final long expiresIn;

    public zzfl(String idToken, String refreshToken, long expiresIn) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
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
}
