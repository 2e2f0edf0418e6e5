package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the sign-in-with-custom-token
 * request: the token and a tenant id.
 */
public final class zzdd extends ParcelValues {

    public static final Parcelable.Creator<zzdd> CREATOR = creator(zzdd::new, zzdd.class);

    public zzdd(String token, String tenantId) {
        super(token, tenantId);
    }

    zzdd(Parcel in) {
        super(in);
    }

    public String getToken() {
        return get(0);
    }

    public String getTenantId() {
        return get(1);
    }
}
