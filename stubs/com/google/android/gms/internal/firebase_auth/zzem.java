/*
 * Holds an account record as twelve values in ParcelValues, read back by position through the
 * getters; the public constructor always fills the last two slots with a false new-user flag and a
 * null refresh token.
 */
package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import auth.model.PhoneMultiFactorInfo;

/**
 * Stand-in for firebase-auth's internal account record (not served): the user's profile, linked
 * providers, timestamps, second factors and whether the account was just created.
 */
public final class zzem extends ParcelValues {

    public static final Parcelable.Creator<zzem> CREATOR = creator(zzem::new, zzem.class);

    public zzem(String uid, String email, Boolean emailVerified, String displayName, String photoUrl,
            String phoneNumber, List<zzew> providers, Long creationTimestamp, Long lastSignInTimestamp,
            List<PhoneMultiFactorInfo> secondFactors) {
        super(uid, email, emailVerified, displayName, photoUrl, phoneNumber, providers, creationTimestamp,
                lastSignInTimestamp, secondFactors, Boolean.FALSE, null);
    }

    zzem(Parcel in) {
        super(in);
    }

    public String getUid() {
        return get(0);
    }

    public String getEmail() {
        return get(1);
    }

    public boolean isEmailVerified() {
        return Boolean.TRUE.equals(values[2]);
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

    public List<zzew> zzes() {
        return get(6);
    }

    public long getCreationTimestamp() {
        return this.<Long>get(7);
    }

    public long getLastSignInTimestamp() {
        return this.<Long>get(8);
    }

    public List<PhoneMultiFactorInfo> zzbc() {
        return get(9);
    }

    public boolean isNewUser() {
        return Boolean.TRUE.equals(values[10]);
    }

    public void setNewUser(boolean newUser) {
        values[10] = newUser;
    }

    /** The refresh token the record carries, if any. */
    public String zzdo() {
        return get(11);
    }
}
