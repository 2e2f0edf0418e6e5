package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the verify-password-reset-code
 * request: the code and a tenant id.
 */
public final class zzcl extends ParcelValues {

    public static final Parcelable.Creator<zzcl> CREATOR = creator(zzcl::new, zzcl.class);

    public zzcl(String code, String tenantId) {
        super(code, tenantId);
    }

    zzcl(Parcel in) {
        super(in);
    }

    public String getCode() {
        return get(0);
    }

    public String getTenantId() {
        return get(1);
    }
}
