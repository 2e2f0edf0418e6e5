package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the reload request: the user's
 * token.
 */
public final class zzbz extends ParcelValues {

    public static final Parcelable.Creator<zzbz> CREATOR = creator(zzbz::new, zzbz.class);

    public zzbz(String token) {
        super(token);
    }

    zzbz(Parcel in) {
        super(in);
    }

    public String getToken() {
        return get(0);
    }
}
