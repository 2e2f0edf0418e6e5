package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for {@link UserProfileChangeRequest}: reads fields 2 to 5; id 1 is reserved.
 */
public final class UserProfileChangeRequestCreator implements Parcelable.Creator<UserProfileChangeRequest> {

    @Override
    public UserProfileChangeRequest createFromParcel(Parcel parcel) {
        Object[] v = SafeParcelFields.read(parcel, null, String.class, String.class, Boolean.class, Boolean.class);
        return new UserProfileChangeRequest((String) v[1], (String) v[2], SafeParcelFields.flag(v[3]),
                SafeParcelFields.flag(v[4]));
    }

    @Override
    public UserProfileChangeRequest[] newArray(int size) {
        return new UserProfileChangeRequest[size];
    }
}
