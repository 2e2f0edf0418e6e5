package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the reauthenticate-with-email-and-password request.
 */
public final class zzcx extends ParcelValues {

    public static final Parcelable.Creator<zzcx> CREATOR = creator(zzcx::new, zzcx.class);

    public zzcx(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }

    zzcx(Parcel in) {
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
