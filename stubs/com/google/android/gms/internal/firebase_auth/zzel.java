package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal account-lookup request: an ID token (not served).
 */
public final class zzel {

    public final String idToken;

    public zzel(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
