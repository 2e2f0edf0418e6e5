/*
 * Rebuilds a MultiFactorSession from a Parcel written in the safe-parcel format. It reads fields
 * by id until the object's end position, then passes them to the three-argument constructor.
 */
package app.auth.phone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import auth.model.PhoneMultiFactorInfo;

/**
 * Creator implementation for {@link MultiFactorSession}.
 */
public final class MultiFactorSessionCreator implements Parcelable.Creator {

    @Override
    public MultiFactorSession createFromParcel(Parcel parcel) {
        String idToken = null;
        String pendingCredential = null;
        ArrayList phoneMultiFactorInfoList = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields may arrive in any order; a field that never appears leaves its local at null, so
        // the session gets null for it.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            switch (fieldId) {
                case 1:
                    idToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    pendingCredential = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    phoneMultiFactorInfoList =
                            SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    break;
                // Ids other than 1 to 3 are skipped by their stored length rather than failing the
                // read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the end recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MultiFactorSession(idToken, pendingCredential, phoneMultiFactorInfoList);
    }

    @Override
    public MultiFactorSession[] newArray(int size) {
        return new MultiFactorSession[size];
    }
};
