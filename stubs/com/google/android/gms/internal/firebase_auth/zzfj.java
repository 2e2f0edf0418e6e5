package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal account-update reply (not served): the account's email
 * and, when they change, new tokens.
 */
public final class zzfj extends TokenReply {

    public final String email;

    public zzfj(String email, String idToken, String refreshToken, long expiresIn) {
        super(idToken, refreshToken, expiresIn);
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
