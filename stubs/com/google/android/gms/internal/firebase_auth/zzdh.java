package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import auth.model.ValueHolder;

/**
 * Stand-in for firebase-auth's internal request type (not served): the email-credential request
 * (sign-in, reauthentication or link by email link).
 */
public final class zzdh extends ParcelValues {

    public static final Parcelable.Creator<zzdh> CREATOR = creator(zzdh::new, zzdh.class);

    public zzdh(ValueHolder credential) {
        super(credential);
    }

    zzdh(Parcel in) {
        super(in);
    }

    public ValueHolder zzdm() {
        return get(0);
    }
}
