package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import auth.model.ExtraUserInfo;
import auth.model.PhoneMultiFactorInfo;

/**
 * Stand-in for firebase-auth's internal second-factor-required reply (not served): the pending
 * credential, the enrolled factors and an optional provider credential.
 */
public final class zzeb extends ParcelValues {

    public static final Parcelable.Creator<zzeb> CREATOR = creator(zzeb::new, zzeb.class);

    public zzeb(String pendingCredential, List<PhoneMultiFactorInfo> factors, ExtraUserInfo credential) {
        super(pendingCredential, factors, credential);
    }

    zzeb(Parcel in) {
        super(in);
    }

    public String getPendingCredential() {
        return get(0);
    }

    public List<PhoneMultiFactorInfo> getFactors() {
        return get(1);
    }

    public ExtraUserInfo getCredential() {
        return get(2);
    }
}
