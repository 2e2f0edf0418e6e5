package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the link-credential request:
 * the user's token and an assertion request.
 */
public final class zzdp extends ParcelValues {

    public static final Parcelable.Creator<zzdp> CREATOR = creator(zzdp::new, zzdp.class);

    public zzdp(String token, zzfm request) {
        super(token, request);
    }

    zzdp(Parcel in) {
        super(in);
    }

    public String getToken() {
        return get(0);
    }

    public zzfm getRequest() {
        return get(1);
    }
}
