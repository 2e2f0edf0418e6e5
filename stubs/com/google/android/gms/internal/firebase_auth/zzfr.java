package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal custom-token exchange request: the token and a tenant id
 * (not served).
 */
public final class zzfr {

    public final String token;
    public final String tenantId;

    public zzfr(String token, String tenantId) {
        this.token = token;
        this.tenantId = tenantId;
    }
}
