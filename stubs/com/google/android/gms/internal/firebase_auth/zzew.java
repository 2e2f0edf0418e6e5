/*
 * Holds one linked provider's six strings by position in ParcelValues, each read back by its
 * index.
 */
package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal provider-user-info record (not served): one linked
 * provider of an account.
 */
public final class zzew extends ParcelValues {

    public static final Parcelable.Creator<zzew> CREATOR = creator(zzew::new, zzew.class);

    public zzew(String providerId, String uid, String email, String displayName, String photoUrl, String phoneNumber) {
        super(providerId, uid, email, displayName, photoUrl, phoneNumber);
    }

    zzew(Parcel in) {
        super(in);
    }

    public String getProviderId() {
        return get(0);
    }

    public String getUid() {
        return get(1);
    }

    public String getEmail() {
        return get(2);
    }

    public String getDisplayName() {
        return get(3);
    }

    public String getPhotoUrl() {
        return get(4);
    }

    public String getPhoneNumber() {
        return get(5);
    }
}
