/*
 * Carries a provider id with an ID token, an access token and a secret, parcels them as
 * safe-parcel fields 1 to 4 and turns them into a zzfm request. CREATOR reads the same four ids
 * back in the same order, so writeToParcel and CREATOR must change together.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth.zzfm;

/**
 * An OAuth provider credential: the provider id with its ID token, access token and secret.
 */
public final class ExtraUserInfo extends AuthCredential {

    /**
     * Field ids 1 to 4 land in values[0] to values[3]; a field missing from the parcel comes back
     * null.
     */
    public static final Parcelable.Creator<ExtraUserInfo> CREATOR = SafeParcelFields.creator(parcel -> {
        Object[] values = SafeParcelFields.read(parcel, String.class, String.class, String.class, String.class);
        return new ExtraUserInfo((String) values[0], (String) values[1], (String) values[2], (String) values[3]);
    }, new ExtraUserInfo[0]);

    public final String providerId;
    public final String idToken;
    public final String accessToken;
    public final String secret;

    public ExtraUserInfo(String providerId, String idToken, String accessToken, String secret) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.secret = secret;
    }

    /**
     * Passes the ID token, access token, provider id, secret and tenant id into zzfm's first,
     * second, third, fifth and seventh constructor arguments, with null in the fourth, sixth and
     * eighth.
     */
    public static zzfm buildRequest(ExtraUserInfo credential, String tenantId) {
        return new zzfm(credential.idToken, credential.accessToken, credential.providerId, null, credential.secret,
                null, tenantId, null);
    }

    @Override
    public String getProvider() {
        return providerId;
    }

    /**
     * The provider id doubles as the sign-in method.
     */
    @Override
    public String getSignInMethod() {
        return providerId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, providerId, false);
        SafeParcelWriter.writeString(dest, 2, idToken, false);
        SafeParcelWriter.writeString(dest, 3, accessToken, false);
        SafeParcelWriter.writeString(dest, 4, secret, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
