package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal phone-verification request (not served): the phone number,
 * how long to wait for the code before timing out, and a tenant id.
 */
public final class zzfe extends ParcelValues {

    public static final Parcelable.Creator<zzfe> CREATOR = creator(zzfe::new, zzfe.class);

    public zzfe(String phoneNumber, Long timeoutMillis, String tenantId) {
        super(phoneNumber, timeoutMillis, tenantId);
    }

    zzfe(Parcel in) {
        super(in);
    }

    public String getPhoneNumber() {
        return get(0);
    }

    public long getTimeoutMillis() {
        return this.<Long>get(1);
    }
}
