package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal proto message type (not served); only named as a bound.
 */
public interface zzjc {
}
