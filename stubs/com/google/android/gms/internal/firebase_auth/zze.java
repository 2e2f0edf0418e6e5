package com.google.android.gms.internal.firebase_auth;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for firebase-auth's internal feature list (not served): zzf is the feature an auth
 * service offers for the request-object calls.
 */
public final class zze {

    public static final Feature zzf = new Feature("firebase_auth_api", 1L);

    private zze() {
    }
}
