package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal the verify-password request: an email, a password and a tenant id (not served).
 */
public final class zzfs {

    public final String email;
    public final String password;
    public final String tenantId;

    public zzfs(String email, String password, String tenantId) {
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
