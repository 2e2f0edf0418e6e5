package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the unlink-provider request:
 * the provider id and the user's token.
 */
public final class zzdt extends ParcelValues {

    public static final Parcelable.Creator<zzdt> CREATOR = creator(zzdt::new, zzdt.class);

    public zzdt(String providerId, String token) {
        super(providerId, token);
    }

    zzdt(Parcel in) {
        super(in);
    }

    public String getProviderId() {
        return get(0);
    }

    public String getToken() {
        return get(1);
    }
}
