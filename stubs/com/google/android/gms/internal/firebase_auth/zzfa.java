package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal email request: an email, a password (null to look a code
 * up instead) and a tenant id (not served).
 */
public final class zzfa extends EmailPassword {

    public zzfa(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }
}
