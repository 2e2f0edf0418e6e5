package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import auth.model.ActionCodeSettings;

/**
 * Stand-in for firebase-auth's internal request type (not served): the send-email-action request
 * (password reset or sign-in link): the email, its settings and a tenant id.
 */
public final class zzcj extends ParcelValues {

    public static final Parcelable.Creator<zzcj> CREATOR = creator(zzcj::new, zzcj.class);

    public zzcj(String email, ActionCodeSettings settings, String tenantId) {
        super(email, settings, tenantId);
    }

    zzcj(Parcel in) {
        super(in);
    }

    public String getEmail() {
        return get(0);
    }

    public ActionCodeSettings getSettings() {
        return get(1);
    }

    public String getTenantId() {
        return get(2);
    }
}
