package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal verify-password request: an email, a password and a tenant
 * id (not served).
 */
public final class zzfs extends EmailPassword {

    public zzfs(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }
}
