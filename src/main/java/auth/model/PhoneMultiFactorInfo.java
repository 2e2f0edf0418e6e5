/*
 * Adds a phone number to ProviderData's enrolled-factor fields and parcels uid, display name,
 * enrollment time and number as fields 1 to 4, which CREATOR reads back in the same order.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A phone second factor.
 */
public final class PhoneMultiFactorInfo extends ProviderData {

    public static final Parcelable.Creator<PhoneMultiFactorInfo> CREATOR = SafeParcelFields.creator(parcel -> {
        Object[] values = SafeParcelFields.read(parcel, String.class, String.class, Long.class, String.class);
        // A parcel without field 3 gives an enrollment time of 0 instead of failing when null is
        // unboxed.
        return new PhoneMultiFactorInfo((String) values[0], (String) values[1], values[2] == null ? 0 : (Long) values[2], (String) values[3]);
    }, new PhoneMultiFactorInfo[0]);

    public final String phoneNumber;

    public PhoneMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, String phoneNumber) {
        super(uid, displayName, enrollmentTimestamp);
        this.phoneNumber = phoneNumber;
    }

    /**
     * The factor id is fixed and does not depend on the stored number.
     */
    @Override
    public String getFactorId() {
        return "phone";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, uid, false);
        SafeParcelWriter.writeString(out, 2, displayName, false);
        // The timestamp is always written, even when 0, while null strings are left out.
        SafeParcelWriter.writeLong(out, 3, enrollmentTimestamp);
        SafeParcelWriter.writeString(out, 4, phoneNumber, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
