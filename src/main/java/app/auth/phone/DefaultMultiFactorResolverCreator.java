/*
 * Rebuilds a MultiFactorResolverData from a safe-parcel. createFromParcel walks the fields between
 * the object header and its end position and keeps the factor list, session, app name and
 * ExtraUserInfo by field id. newArray makes the typed array that the Parcelable contract asks for.
 */
package app.auth.phone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

import auth.model.ExtraUserInfo;
import auth.model.PhoneMultiFactorInfo;

/**
 * Creator implementation for {@link MultiFactorResolverData}.
 */
public final class DefaultMultiFactorResolverCreator implements Parcelable.Creator<MultiFactorResolverData> {

    @Override
    public MultiFactorResolverData createFromParcel(Parcel parcel) {
        List<PhoneMultiFactorInfo> factors = new ArrayList<>();
        MultiFactorSession session = null;
        String appName = null;
        ExtraUserInfo credential = null;
        // The end position bounds the loop below. A field missing from the parcel keeps its
        // starting value, which is an empty list or null.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                factors = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
            } else if (fieldId == 2) {
                session = SafeParcelReader.createParcelable(parcel, header, MultiFactorSession.CREATOR);
            } else if (fieldId == 3) {
                appName = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 4) {
                credential = SafeParcelReader.createParcelable(parcel, header, ExtraUserInfo.CREATOR);
            } else {
                // Any id other than 1 to 4 is skipped by its header's size, so a parcel with extra
                // fields still reads.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The factor list is copied into a new ArrayList before the result takes it.
        return new MultiFactorResolverData(new ArrayList<>(factors), session, appName, credential);
    }

    @Override
    public MultiFactorResolverData[] newArray(int size) {
        return new MultiFactorResolverData[size];
    }
}
