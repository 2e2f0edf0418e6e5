package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in helper for the firebase-auth internal service-side requests made of an email, a
 * password and a tenant id (not served).
 */
public abstract class EmailPassword {

    public final String email;
    public final String password;
    public final String tenantId;

    protected EmailPassword(String email, String password, String tenantId) {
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
