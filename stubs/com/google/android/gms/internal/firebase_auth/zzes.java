package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for firebase-auth's internal token response (not served): refresh token, access (ID)
 * token, lifetime in seconds, token type and the time it was issued. toJson()/zzcn(String) carry
 * it across the service as one string; isValid() holds until five minutes before it expires.
 */
public final class zzes extends ParcelValues {

    public static final Parcelable.Creator<zzes> CREATOR = creator(zzes::new, zzes.class);

    public zzes(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this(refreshToken, accessToken, expiresIn, tokenType, System.currentTimeMillis());
    }

    public zzes(String refreshToken, String accessToken, Long expiresIn, String tokenType, Long issuedAt) {
        super(refreshToken, accessToken, expiresIn, tokenType, issuedAt);
    }

    zzes(Parcel in) {
        super(in);
    }

    /** Reads the toJson() form; any other string is taken as a bare access token that is no longer valid. */
    public static zzes zzcn(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new zzes(object.optString("refresh_token", null), object.optString("access_token", null),
                    object.optLong("expires_in"), object.optString("token_type", null), object.optLong("issued_at"));
        } catch (JSONException e) {
            return new zzes(null, json, 0L, null, 0L);
        }
    }

    public String toJson() {
        try {
            return new JSONObject().put("refresh_token", zzs()).put("access_token", getAccessToken())
                    .put("expires_in", values[2]).put("token_type", zzeu()).put("issued_at", values[4]).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isValid() {
        return System.currentTimeMillis() + 300_000L < expiresAtMillis();
    }

    /** When the access token expires; 0 when unknown. */
    public long expiresAtMillis() {
        Long expiresIn = get(2);
        Long issuedAt = get(4);
        return expiresIn == null || issuedAt == null ? 0 : issuedAt + expiresIn * 1000L;
    }

    public String zzs() {
        return get(0);
    }

    public void zzcm(String refreshToken) {
        values[0] = refreshToken;
    }

    public String getAccessToken() {
        return get(1);
    }

    public String zzeu() {
        return get(3);
    }
}
