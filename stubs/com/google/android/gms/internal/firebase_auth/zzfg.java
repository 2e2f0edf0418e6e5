package com.google.android.gms.internal.firebase_auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for firebase-auth's internal account-update request (not served). Each setter records
 * its field even when the value is null, which asks for that field to be removed: zzcq ID token,
 * zzcr password, zzcs email, zzct display name, zzcu photo URL, zzcv provider to unlink, zzcw
 * out-of-band code, zzcx new password.
 */
public final class zzfg {

    public static final String ID_TOKEN = "idToken";
    public static final String PASSWORD = "password";
    public static final String EMAIL = "email";
    public static final String DISPLAY_NAME = "displayName";
    public static final String PHOTO_URL = "photoUrl";
    public static final String DELETE_PROVIDER = "deleteProvider";
    public static final String OOB_CODE = "oobCode";
    public static final String NEW_PASSWORD = "newPassword";

    public final Map<String, String> fields = new HashMap<>();

    private zzfg set(String field, String value) {
        fields.put(field, value);
        return this;
    }

    public zzfg zzcq(String idToken) {
        return set(ID_TOKEN, idToken);
    }

    public zzfg zzcr(String password) {
        return set(PASSWORD, password);
    }

    public zzfg zzcs(String email) {
        return set(EMAIL, email);
    }

    public zzfg zzct(String displayName) {
        return set(DISPLAY_NAME, displayName);
    }

    public zzfg zzcu(String photoUrl) {
        return set(PHOTO_URL, photoUrl);
    }

    public zzfg zzcv(String providerId) {
        return set(DELETE_PROVIDER, providerId);
    }

    public zzfg zzcw(String oobCode) {
        return set(OOB_CODE, oobCode);
    }

    public zzfg zzcx(String newPassword) {
        return set(NEW_PASSWORD, newPassword);
    }
}
