/*
 * Rebuilds a GithubAuthCredential from the single string field of its parcel; if field 1 is
 * absent, the token passed is null.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for {@link GithubAuthCredential}: field 1 is the token.
 */
public final class GithubAuthCredentialCreator implements Parcelable.Creator<GithubAuthCredential> {

    @Override
    public GithubAuthCredential createFromParcel(Parcel parcel) {
        return new GithubAuthCredential((String) SafeParcelFields.read(parcel, String.class)[0]);
    }

    @Override
    public GithubAuthCredential[] newArray(int size) {
        return new GithubAuthCredential[size];
    }
}
