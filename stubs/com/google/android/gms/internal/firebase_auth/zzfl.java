package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal sign-up reply (not served): the new account's tokens.
 */
public final class zzfl extends TokenReply {

    public zzfl(String idToken, String refreshToken, long expiresIn) {
        super(idToken, refreshToken, expiresIn);
    }
}
