/*
 * Wraps a GitHub token as an AuthCredential that can be parceled and turned into a request. The
 * constructor rejects a missing token, so every instance holds a non-empty token. getProvider and
 * getSignInMethod both return "github.com", and buildRequest places that provider id in the
 * request. writeToParcel writes the token under id 1, which CREATOR reads back through the
 * annotated constructor.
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
        creator = "GithubAuthCredentialCreator"
)
public class GithubAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<GithubAuthCredential> CREATOR = new GithubAuthCredentialCreator();
    @SafeParcelable.Field(
            getter = "getToken",
            id = 1
    )
    public String token;

    @SafeParcelable.Constructor
    public GithubAuthCredential(@SafeParcelable.Param(
            id = 1
    ) @NonNull String token) {
        // checkNotEmpty throws on null or an empty string and otherwise returns the token, so a
        // parcel read with no token fails here.
        this.token = Preconditions.checkNotEmpty(token);
    }

    @Override
    public String getProvider() {
        return "github.com";
    }

    @Override
    public String getSignInMethod() {
        return "github.com";
    }

    /**
     * Throws if credential is null; tenantId may be null and is passed through unchanged.
     */
    public static zzfm buildRequest(@NonNull GithubAuthCredential credential, @Nullable String tenantId) {
        Preconditions.checkNotNull(credential);
        // Only the token, the provider id and tenantId are filled in, and every other argument is
        // null.
        return new zzfm(null, credential.token, credential.getProvider(), null, null, null, tenantId, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.token, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

}
