/*
 * Holds a Google ID token and access token, at least one of them non-empty, parcels them as fields
 * 1 and 2 and builds a zzfm request from them.
 */
package auth.model;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth.zzfm;

/**
 * The Google credential: a Google ID token, an access token, or both.
 */
public final class GoogleCredential extends AuthCredential {

    public final String idToken;
    public final String accessToken;

    public GoogleCredential(String idToken, String accessToken) {
        // Throws only when both are null or empty; either token alone is accepted.
        if (TextUtils.isEmpty(idToken) && TextUtils.isEmpty(accessToken)) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    /**
     * Puts the ID token, the access token and the Google provider id into zzfm's first three
     * arguments and the tenant id into the seventh, with null everywhere else.
     */
    public static zzfm buildRequest(GoogleCredential credential, String tenantId) {
        return new zzfm(credential.idToken, credential.accessToken, credential.getProvider(), null, null, null,
                tenantId, null);
    }

    @Override
    public String getProvider() {
        return GoogleCredentialFactory.PROVIDER_ID;
    }

    @Override
    public String getSignInMethod() {
        return GoogleCredentialFactory.PROVIDER_ID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, idToken, false);
        SafeParcelWriter.writeString(dest, 2, accessToken, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
