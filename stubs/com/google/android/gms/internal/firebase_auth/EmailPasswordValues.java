package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;

/**
 * Stand-in helper for the firebase-auth internal requests made of an email, a password and a
 * tenant id (not served).
 */
public abstract class EmailPasswordValues extends ParcelValues {

    protected EmailPasswordValues(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }

    protected EmailPasswordValues(Parcel in) {
        super(in);
    }

    public String getEmail() {
        return get(0);
    }

    public String getPassword() {
        return get(1);
    }

    public String getTenantId() {
        return get(2);
    }
}
