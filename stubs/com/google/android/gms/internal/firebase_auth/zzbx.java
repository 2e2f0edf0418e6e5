package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the fetch-sign-in-methods
 * request: an email and a tenant id.
 */
public final class zzbx extends ParcelValues {

    public static final Parcelable.Creator<zzbx> CREATOR = creator(zzbx::new, zzbx.class);

    public zzbx(String email, String tenantId) {
        super(email, tenantId);
    }

    zzbx(Parcel in) {
        super(in);
    }

    public String getEmail() {
        return get(0);
    }

    public String getTenantId() {
        return get(1);
    }
}
