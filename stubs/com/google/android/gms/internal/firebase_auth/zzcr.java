package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import auth.model.ActionCodeSettings;

/**
 * Stand-in for firebase-auth's internal request type (not served): the send-email-verification
 * request: the user's ID token and optional settings.
 */
public final class zzcr extends ParcelValues {

    public static final Parcelable.Creator<zzcr> CREATOR = creator(zzcr::new, zzcr.class);

    public zzcr(String token, ActionCodeSettings settings) {
        super(token, settings);
    }

    zzcr(Parcel in) {
        super(in);
    }

    public String getToken() {
        return get(0);
    }

    public ActionCodeSettings zzdj() {
        return get(1);
    }
}
