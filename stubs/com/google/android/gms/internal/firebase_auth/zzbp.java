package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the update-email request: the
 * user's token and the new email.
 */
public final class zzbp extends ParcelValues {

    public static final Parcelable.Creator<zzbp> CREATOR = creator(zzbp::new, zzbp.class);

    public zzbp(String token, String email) {
        super(token, email);
    }

    zzbp(Parcel in) {
        super(in);
    }

    public String getToken() {
        return get(0);
    }

    public String getEmail() {
        return get(1);
    }
}
