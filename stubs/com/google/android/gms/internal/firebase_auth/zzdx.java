package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the get-user-info request: one
 * value, the tenant id the project config is read for.
 */
public final class zzdx extends ParcelValues {

    public static final Parcelable.Creator<zzdx> CREATOR = creator(zzdx::new, zzdx.class);

    public zzdx(String value) {
        super(value);
    }

    zzdx(Parcel in) {
        super(in);
    }

    public String getValue() {
        return get(0);
    }
}
