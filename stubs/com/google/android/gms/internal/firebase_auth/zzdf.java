package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the sign-in-with-credential
 * request: an assertion request.
 */
public final class zzdf extends ParcelValues {

    public static final Parcelable.Creator<zzdf> CREATOR = creator(zzdf::new, zzdf.class);

    public zzdf(zzfm request) {
        super(request);
    }

    zzdf(Parcel in) {
        super(in);
    }

    public zzfm getRequest() {
        return get(0);
    }
}
