package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import auth.model.ListenerCallback;

/**
 * Stand-in for firebase-auth's internal request type (not served): the link-phone-credential
 * request: the user's token and the phone credential.
 */
public final class zzdr extends ParcelValues {

    public static final Parcelable.Creator<zzdr> CREATOR = creator(zzdr::new, zzdr.class);

    public zzdr(String token, ListenerCallback credential) {
        super(token, credential);
    }

    zzdr(Parcel in) {
        super(in);
    }

    public String getToken() {
        return get(0);
    }

    public ListenerCallback getCredential() {
        return get(1);
    }
}
