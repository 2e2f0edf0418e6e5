package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal thread priorities (not served).
 */
public enum zzk {
    zzm
}
