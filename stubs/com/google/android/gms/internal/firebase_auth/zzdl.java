package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import auth.model.ListenerCallback;

/**
 * Stand-in for firebase-auth's internal request type (not served): the sign-in-with-phone-
 * credential request: the credential and a tenant id.
 */
public final class zzdl extends ParcelValues {

    public static final Parcelable.Creator<zzdl> CREATOR = creator(zzdl::new, zzdl.class);

    public zzdl(ListenerCallback credential, String tenantId) {
        super(credential, tenantId);
    }

    zzdl(Parcel in) {
        super(in);
    }

    public ListenerCallback getCredential() {
        return get(0);
    }

    public String getTenantId() {
        return get(1);
    }
}
