package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the create-user-with-email-and-
 * password request.
 */
public final class zzct extends EmailPasswordValues {

    public static final Parcelable.Creator<zzct> CREATOR = creator(zzct::new, zzct.class);

    public zzct(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }

    zzct(Parcel in) {
        super(in);
    }
}
