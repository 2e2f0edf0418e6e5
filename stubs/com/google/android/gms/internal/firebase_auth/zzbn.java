package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the apply-action-code request:
 * the code and a tenant id.
 */
public final class zzbn extends ParcelValues {

    public static final Parcelable.Creator<zzbn> CREATOR = creator(zzbn::new, zzbn.class);

    public zzbn(String code, String tenantId) {
        super(code, tenantId);
    }

    zzbn(Parcel in) {
        super(in);
    }

    public String zzcn() {
        return get(0);
    }
}
