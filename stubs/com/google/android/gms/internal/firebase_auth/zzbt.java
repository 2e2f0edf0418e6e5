package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the check-action-code request:
 * the code and a tenant id.
 */
public final class zzbt extends ParcelValues {

    public static final Parcelable.Creator<zzbt> CREATOR = creator(zzbt::new, zzbt.class);

    public zzbt(String code, String tenantId) {
        super(code, tenantId);
    }

    zzbt(Parcel in) {
        super(in);
    }

    public String zzcn() {
        return get(0);
    }

    public String getTenantId() {
        return get(1);
    }
}
