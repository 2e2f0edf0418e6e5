package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the get-access-token request: a
 * refresh token.
 */
public final class zzcf extends ParcelValues {

    public static final Parcelable.Creator<zzcf> CREATOR = creator(zzcf::new, zzcf.class);

    public zzcf(String refreshToken) {
        super(refreshToken);
    }

    zzcf(Parcel in) {
        super(in);
    }

    public String zzs() {
        return get(0);
    }
}
