package com.google.android.gms.internal.firebase_auth;

import auth.model.ActionCodeSettings;

/**
 * Stand-in for firebase-auth's internal send-out-of-band-code request (not served): the request
 * type, then the email (zzcj), the user's ID token (zzck), the tenant id (zzcl) and the settings
 * (zza).
 */
public final class zzeq {

    public final zzfw requestType;
    public String email;
    public String idToken;
    public String tenantId;
    public ActionCodeSettings settings;

    public zzeq(zzfw requestType) {
        this.requestType = requestType;
    }

    public zzeq zzcj(String email) {
        this.email = email;
        return this;
    }

    public zzeq zzck(String idToken) {
        this.idToken = idToken;
        return this;
    }

    public zzeq zzcl(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public zzeq zza(ActionCodeSettings settings) {
        this.settings = settings;
        return this;
    }
}
