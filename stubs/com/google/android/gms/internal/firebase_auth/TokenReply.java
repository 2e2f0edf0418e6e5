package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in helper for the firebase-auth internal replies that carry tokens (not served): the ID
 * token, the refresh token (zzs) and the ID token's lifetime in seconds (zzt).
 */
public abstract class TokenReply {

    public final String idToken;
    public final String refreshToken;
    public final long expiresIn;

    protected TokenReply(String idToken, String refreshToken, long expiresIn) {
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
