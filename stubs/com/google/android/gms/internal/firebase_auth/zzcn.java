package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the confirm-password-reset
 * request: the code, the new password and a tenant id.
 */
public final class zzcn extends ParcelValues {

    public static final Parcelable.Creator<zzcn> CREATOR = creator(zzcn::new, zzcn.class);

    public zzcn(String code, String newPassword, String tenantId) {
        super(code, newPassword, tenantId);
    }

    zzcn(Parcel in) {
        super(in);
    }

    public String getCode() {
        return get(0);
    }

    public String getNewPassword() {
        return get(1);
    }
}
