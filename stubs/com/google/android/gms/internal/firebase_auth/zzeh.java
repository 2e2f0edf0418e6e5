package com.google.android.gms.internal.firebase_auth;

import auth.model.ValueHolder;

/**
 * Stand-in for firebase-auth's internal email-link sign-in request: the email credential and, for
 * a link, the user's ID token (not served).
 */
public final class zzeh {

    public final ValueHolder credential;
    public final String idToken;

    public zzeh(ValueHolder credential, String idToken) {
        this.credential = credential;
        this.idToken = idToken;
    }
}
