package com.google.android.gms.internal.firebase_auth;

import java.util.List;

import auth.model.PhoneMultiFactorInfo;

/**
 * Stand-in for firebase-auth's internal password sign-in reply (not served): tokens, or (zzfd)
 * a pending credential and the enrolled second factors when one is required.
 */
public final class zzfu extends TokenReply {

    public final String pendingCredential;
    public final List<PhoneMultiFactorInfo> secondFactors;

    public zzfu(String idToken, String refreshToken, long expiresIn, String pendingCredential,
            List<PhoneMultiFactorInfo> secondFactors) {
        super(idToken, refreshToken, expiresIn);
        this.pendingCredential = pendingCredential;
        this.secondFactors = secondFactors;
    }

    public boolean zzfd() {
        return pendingCredential != null;
    }

    public String zzbb() {
        return pendingCredential;
    }

    public List<PhoneMultiFactorInfo> zzbc() {
        return secondFactors;
    }
}
