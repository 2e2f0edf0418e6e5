package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the sign-in-with-email-and-
 * password request.
 */
public final class zzcp extends EmailPasswordValues {

    public static final Parcelable.Creator<zzcp> CREATOR = creator(zzcp::new, zzcp.class);

    public zzcp(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }

    zzcp(Parcel in) {
        super(in);
    }
}
