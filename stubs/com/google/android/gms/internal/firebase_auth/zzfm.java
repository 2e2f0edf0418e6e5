package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal assertion request (not served): a provider credential
 * (ID token, access token, provider id, verification session, secret, code, tenant id) and, for
 * a link, the signed-in user's token. zzp and zzr set its two flags.
 */
public final class zzfm extends ParcelValues {

    public static final Parcelable.Creator<zzfm> CREATOR = creator(zzfm::new, zzfm.class);

    public zzfm(String idToken, String accessToken, String providerId, String sessionInfo, String secret,
            String code, String tenantId, String userToken) {
        super(idToken, accessToken, providerId, sessionInfo, secret, code, tenantId, userToken, false, false);
    }

    zzfm(Parcel in) {
        super(in);
    }

    public String getIdToken() {
        return get(0);
    }

    public String getAccessToken() {
        return get(1);
    }

    public String getProviderId() {
        return get(2);
    }

    public String getSessionInfo() {
        return get(3);
    }

    public String getSecret() {
        return get(4);
    }

    public String getCode() {
        return get(5);
    }

    public String getTenantId() {
        return get(6);
    }

    public String getUserToken() {
        return get(7);
    }

    public zzfm setUserToken(String userToken) {
        values[7] = userToken;
        return this;
    }

    /** Whether a new account may be created by this assertion. */
    public zzfm zzp(boolean autoCreate) {
        values[8] = autoCreate;
        return this;
    }

    /** Whether the provider credential is returned with the reply. */
    public zzfm zzr(boolean returnCredential) {
        values[9] = returnCredential;
        return this;
    }

    public boolean isAutoCreate() {
        return Boolean.TRUE.equals(values[8]);
    }
}
