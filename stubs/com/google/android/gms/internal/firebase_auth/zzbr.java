package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the delete-account request: the
 * user's token.
 */
public final class zzbr extends ParcelValues {

    public static final Parcelable.Creator<zzbr> CREATOR = creator(zzbr::new, zzbr.class);

    public zzbr(String token) {
        super(token);
    }

    zzbr(Parcel in) {
        super(in);
    }

    public String getToken() {
        return get(0);
    }
}
