package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the sign-in-anonymously
 * request: a tenant id.
 */
public final class zzcz extends ParcelValues {

    public static final Parcelable.Creator<zzcz> CREATOR = creator(zzcz::new, zzcz.class);

    public zzcz(String tenantId) {
        super(tenantId);
    }

    zzcz(Parcel in) {
        super(in);
    }

    public String getTenantId() {
        return get(0);
    }
}
