package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the update-password request:
 * the user's token and the new password.
 */
public final class zzcb extends ParcelValues {

    public static final Parcelable.Creator<zzcb> CREATOR = creator(zzcb::new, zzcb.class);

    public zzcb(String token, String password) {
        super(token, password);
    }

    zzcb(Parcel in) {
        super(in);
    }

    public String getToken() {
        return get(0);
    }

    public String getPassword() {
        return get(1);
    }
}
