package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal token-refresh request: a refresh token (not served).
 */
public final class zzei {

    public final String refreshToken;

    public zzei(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
