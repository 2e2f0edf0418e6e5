package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import auth.model.ListenerCallback;

/**
 * Stand-in for firebase-auth's internal request type (not served): the update-phone-number
 * request: the user's token and a phone credential.
 */
public final class zzch extends ParcelValues {

    public static final Parcelable.Creator<zzch> CREATOR = creator(zzch::new, zzch.class);

    public zzch(String token, ListenerCallback credential) {
        super(token, credential);
    }

    zzch(Parcel in) {
        super(in);
    }

    public String getToken() {
        return get(0);
    }

    public ListenerCallback getCredential() {
        return get(1);
    }
}
