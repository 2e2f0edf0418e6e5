package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for firebase-auth's internal create-auth-uri reply (not served): the providers and the
 * sign-in methods registered for an email.
 */
public final class zzec extends ParcelValues {

    public static final Parcelable.Creator<zzec> CREATOR = creator(zzec::new, zzec.class);

    public zzec(List<String> providers, List<String> signInMethods) {
        super(providers, signInMethods);
    }

    zzec(Parcel in) {
        super(in);
    }

    public List<String> getProviders() {
        return get(0);
    }

    public List<String> getSignInMethods() {
        return get(1);
    }
}
