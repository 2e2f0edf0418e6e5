package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal check-action-code reply (not served): the email the code
 * was sent to, the new email it sets (if any) and the request type.
 */
public final class zzfd extends ParcelValues {

    public static final Parcelable.Creator<zzfd> CREATOR = creator(zzfd::new, zzfd.class);

    public zzfd(String email, String newEmail, String requestType) {
        super(email, newEmail, requestType);
    }

    zzfd(Parcel in) {
        super(in);
    }

    public String getEmail() {
        return get(0);
    }

    public String zzae() {
        return get(1);
    }

    public String zzey() {
        return get(2);
    }
}
