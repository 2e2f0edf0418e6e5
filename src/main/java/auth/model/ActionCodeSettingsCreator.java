/*
 * Rebuilds an ActionCodeSettings from a parcel by reading its ten safe-parcel fields through
 * SafeParcelFields and passing them to the constructor in field-id order.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for {@link ActionCodeSettings}: reads fields 1 to 10 as written by writeToParcel.
 */
public final class ActionCodeSettingsCreator implements Parcelable.Creator<ActionCodeSettings> {

    @Override
    public ActionCodeSettings createFromParcel(Parcel parcel) {
        // values[i] holds field id i + 1, and any field absent from the parcel stays null, so both
        // flags then default to false and the Integer to 0.
        Object[] values = SafeParcelFields.read(parcel, String.class, String.class, String.class, String.class,
                Boolean.class, String.class, Boolean.class, String.class, Integer.class, String.class);
        return new ActionCodeSettings((String) values[0], (String) values[1], (String) values[2], (String) values[3],
                SafeParcelFields.flag(values[4]), (String) values[5], SafeParcelFields.flag(values[6]), (String) values[7],
                values[8] == null ? 0 : (Integer) values[8], (String) values[9]);
    }

    @Override
    public ActionCodeSettings[] newArray(int size) {
        return new ActionCodeSettings[size];
    }
}
