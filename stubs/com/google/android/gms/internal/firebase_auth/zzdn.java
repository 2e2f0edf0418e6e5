package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import auth.model.ValueHolder;

/**
 * Stand-in for firebase-auth's internal request type (not served): the link-email-credential
 * request: the user's token and the email credential.
 */
public final class zzdn extends ParcelValues {

    public static final Parcelable.Creator<zzdn> CREATOR = creator(zzdn::new, zzdn.class);

    public zzdn(String token, ValueHolder credential) {
        super(token, credential);
    }

    zzdn(Parcel in) {
        super(in);
    }

    public String getToken() {
        return get(0);
    }

    public ValueHolder getCredential() {
        return get(1);
    }
}
