package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for {@link ActionCodeSettings}: reads fields 1 to 10 as written by writeToParcel.
 */
public final class ActionCodeSettingsCreator implements Parcelable.Creator<ActionCodeSettings> {

    @Override
    public ActionCodeSettings createFromParcel(Parcel parcel) {
        Object[] v = SafeParcelFields.read(parcel, String.class, String.class, String.class, String.class,
                Boolean.class, String.class, Boolean.class, String.class, Integer.class, String.class);
        return new ActionCodeSettings((String) v[0], (String) v[1], (String) v[2], (String) v[3],
                SafeParcelFields.flag(v[4]), (String) v[5], SafeParcelFields.flag(v[6]), (String) v[7],
                v[8] == null ? 0 : (Integer) v[8], (String) v[9]);
    }

    @Override
    public ActionCodeSettings[] newArray(int size) {
        return new ActionCodeSettings[size];
    }
}
