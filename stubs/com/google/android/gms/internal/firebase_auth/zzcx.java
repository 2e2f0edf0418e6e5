package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the reauthenticate-with-email-
 * and-password request.
 */
public final class zzcx extends EmailPasswordValues {

    public static final Parcelable.Creator<zzcx> CREATOR = creator(zzcx::new, zzcx.class);

    public zzcx(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }

    zzcx(Parcel in) {
        super(in);
    }
}
