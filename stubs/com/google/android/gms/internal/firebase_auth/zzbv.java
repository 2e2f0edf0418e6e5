package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the fetch-providers request: an
 * email and a tenant id.
 */
public final class zzbv extends ParcelValues {

    public static final Parcelable.Creator<zzbv> CREATOR = creator(zzbv::new, zzbv.class);

    public zzbv(String email, String tenantId) {
        super(email, tenantId);
    }

    zzbv(Parcel in) {
        super(in);
    }

    public String getEmail() {
        return get(0);
    }

    public String getTenantId() {
        return get(1);
    }
}
