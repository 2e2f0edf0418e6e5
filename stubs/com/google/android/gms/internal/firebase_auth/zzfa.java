package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal the email request: an email, a password (null to look a code up instead) and a tenant id (not served).
 */
public final class zzfa {

    public final String email;
    public final String password;
    public final String tenantId;

    public zzfa(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getTenantId() {
        return tenantId;
    }
}
