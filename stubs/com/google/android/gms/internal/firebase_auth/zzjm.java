package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal proto parser type (not served); only named as a type.
 */
public interface zzjm<T> {
}
