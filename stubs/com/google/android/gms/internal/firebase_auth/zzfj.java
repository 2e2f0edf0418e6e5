package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal the account-update reply: the email and, when they change, new tokens (not served).
 */
public final class zzfj {

    public final String email;
    public final String idToken;
    public final String refreshToken;
    public final long expiresIn;

    public zzfj(String email, String idToken, String refreshToken, long expiresIn) {
        this.email = email;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
    }

    public String getEmail() {
        return email;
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
