package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import auth.model.ExtraUserInfo;

/**
 * Stand-in for firebase-auth's internal failed-link reply (not served): the failure status with
 * the provider credential, email and tenant id the caller may retry with.
 */
public final class zzdz extends ParcelValues {

    public static final Parcelable.Creator<zzdz> CREATOR = creator(zzdz::new, zzdz.class);

    public zzdz(Status status, ExtraUserInfo credential, String email, String tenantId) {
        super(status, credential, email, tenantId);
    }

    zzdz(Parcel in) {
        super(in);
    }

    public Status getStatus() {
        return get(0);
    }

    public ExtraUserInfo zzdo() {
        return get(1);
    }

    public String getEmail() {
        return get(2);
    }

    public String zzba() {
        return get(3);
    }
}
