package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import auth.model.ListenerCallback;

/**
 * Stand-in for firebase-auth's internal request type (not served): the reauthenticate-with-phone-
 * credential request: the credential and a tenant id.
 */
public final class zzdj extends ParcelValues {

    public static final Parcelable.Creator<zzdj> CREATOR = creator(zzdj::new, zzdj.class);

    public zzdj(ListenerCallback credential, String tenantId) {
        super(credential, tenantId);
    }

    zzdj(Parcel in) {
        super(in);
    }

    public ListenerCallback zzdi() {
        return get(0);
    }

    public String getTenantId() {
        return get(1);
    }
}
