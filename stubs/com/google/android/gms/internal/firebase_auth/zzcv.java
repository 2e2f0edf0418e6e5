package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the verify-phone-number
 * request: the phone verification request.
 */
public final class zzcv extends ParcelValues {

    public static final Parcelable.Creator<zzcv> CREATOR = creator(zzcv::new, zzcv.class);

    public zzcv(zzfe request) {
        super(request);
    }

    zzcv(Parcel in) {
        super(in);
    }

    public zzfe zzdk() {
        return get(0);
    }
}
