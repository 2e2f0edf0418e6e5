package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the unlink-email-credential
 * request: the user's token.
 */
public final class zzdv extends ParcelValues {

    public static final Parcelable.Creator<zzdv> CREATOR = creator(zzdv::new, zzdv.class);

    public zzdv(String token) {
        super(token);
    }

    zzdv(Parcel in) {
        super(in);
    }

    public String getToken() {
        return get(0);
    }
}
