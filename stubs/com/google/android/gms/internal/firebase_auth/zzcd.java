package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import auth.model.UserProfileChangeRequest;

/**
 * Stand-in for firebase-auth's internal request type (not served): the update-profile request: the
 * user's token and the changes.
 */
public final class zzcd extends ParcelValues {

    public static final Parcelable.Creator<zzcd> CREATOR = creator(zzcd::new, zzcd.class);

    public zzcd(String token, UserProfileChangeRequest request) {
        super(token, request);
    }

    zzcd(Parcel in) {
        super(in);
    }

    public String getToken() {
        return get(0);
    }

    public UserProfileChangeRequest getRequest() {
        return get(1);
    }
}
