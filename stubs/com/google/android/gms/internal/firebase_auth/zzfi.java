package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal sign-up request (not served): with a tenant id only it
 * creates an anonymous account, with an email and password an email account.
 */
public final class zzfi {

    public final String email;
    public final String password;
    public final String displayName;
    public final String tenantId;

    public zzfi(String tenantId) {
        this(null, null, null, tenantId);
    }

    public zzfi(String email, String password, String displayName, String tenantId) {
        this.email = email;
        this.password = password;
        this.displayName = displayName;
        this.tenantId = tenantId;
    }
}
