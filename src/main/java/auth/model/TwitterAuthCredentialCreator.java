/*
 * Rebuilds a TwitterAuthCredential from the two string fields of its parcel, token then secret; if
 * either field is missing, null is passed in its place.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for {@link TwitterAuthCredential}: field 1 is the token, field 2 the secret.
 */
public final class TwitterAuthCredentialCreator implements Parcelable.Creator<TwitterAuthCredential> {

    @Override
    public TwitterAuthCredential createFromParcel(Parcel parcel) {
        Object[] values = SafeParcelFields.read(parcel, String.class, String.class);
        return new TwitterAuthCredential((String) values[0], (String) values[1]);
    }

    @Override
    public TwitterAuthCredential[] newArray(int size) {
        return new TwitterAuthCredential[size];
    }
}
