/*
 * Wraps a Twitter token and secret as an AuthCredential that can be parceled and turned into a
 * request. The constructor requires both strings to be non-empty. getProvider and getSignInMethod
 * both return "twitter.com". writeToParcel writes the token under id 1 and the secret under id 2,
 * matching the constructor parameter ids that CREATOR uses to read them back.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth.zzfm;

@SafeParcelable.Class(
        creator = "TwitterAuthCredentialCreator"
)
public class TwitterAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<TwitterAuthCredential> CREATOR = new TwitterAuthCredentialCreator();
    @SafeParcelable.Field(
            getter = "getToken",
            id = 1
    )
    public String token;
    @SafeParcelable.Field(
            getter = "getSecret",
            id = 2
    )
    public String secret;

    @SafeParcelable.Constructor
    public TwitterAuthCredential(@SafeParcelable.Param(
            id = 1
    ) @NonNull String token, @SafeParcelable.Param(
            id = 2
    ) @NonNull String secret) {
        this.token = Preconditions.checkNotEmpty(token);
        // The secret is checked after the token, so when both are empty the error comes from the
        // token check.
        this.secret = Preconditions.checkNotEmpty(secret);
    }

    @Override
    public String getProvider() {
        return "twitter.com";
    }

    @Override
    public String getSignInMethod() {
        return "twitter.com";
    }

    /**
     * Throws if credential is null; tenantId may be null.
     */
    public static zzfm buildRequest(@NonNull TwitterAuthCredential credential, @Nullable String tenantId) {
        Preconditions.checkNotNull(credential);
        // The token, provider id, secret and tenantId are filled in, with the secret in the fifth
        // slot, and every other argument is null.
        return new zzfm(null, credential.token, credential.getProvider(), null, credential.secret, null, tenantId, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.token, false);
        SafeParcelWriter.writeString(dest, 2, this.secret, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
