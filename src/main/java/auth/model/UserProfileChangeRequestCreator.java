/*
 * Rebuilds a UserProfileChangeRequest from the two strings and two flags of its parcel.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for {@link UserProfileChangeRequest}: reads fields 2 to 5; id 1 is reserved.
 */
public final class UserProfileChangeRequestCreator implements Parcelable.Creator<UserProfileChangeRequest> {

    @Override
    public UserProfileChangeRequest createFromParcel(Parcel parcel) {
        // The null kind for id 1 makes read skip that field, so values[0] is always null and the
        // data starts at values[1]; a missing flag reads as false.
        Object[] values = SafeParcelFields.read(parcel, null, String.class, String.class, Boolean.class, Boolean.class);
        return new UserProfileChangeRequest((String) values[1], (String) values[2], SafeParcelFields.flag(values[3]),
                SafeParcelFields.flag(values[4]));
    }

    @Override
    public UserProfileChangeRequest[] newArray(int size) {
        return new UserProfileChangeRequest[size];
    }
}
