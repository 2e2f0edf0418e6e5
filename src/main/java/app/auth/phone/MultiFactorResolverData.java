/*
 * Holds what is needed to resolve a second-factor sign-in step (the phone factors, the session,
 * the app name and an optional extra credential) and writes it to a Parcel in the safe-parcel
 * format. The constructor validates and filters its input. writeToParcel emits each field under
 * the same id its constructor parameter carries, so a reader can rebuild the object field by
 * field.
 */
package app.auth.phone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

import auth.model.ExtraUserInfo;
import auth.model.PhoneMultiFactorInfo;
import auth.model.ProviderData;
import auth.model.ResolverBase;
import android.support.annotation.Nullable;

@SafeParcelable.Class(creator = "DefaultMultiFactorResolverCreator")
public final class MultiFactorResolverData extends ResolverBase {

    @SafeParcelable.Field(id = 1, getter = "getPhoneMultiFactorInfoList")
    public final List<PhoneMultiFactorInfo> phoneMultiFactorInfoList = new ArrayList<>();

    @SafeParcelable.Field(id = 2, getter = "getSession")
    public final MultiFactorSession session;

    /** Name of the Firebase app. */
    @SafeParcelable.Field(id = 3, getter = "getFirebaseAppName")
    public final String firebaseAppName;

    @SafeParcelable.Field(id = 4, getter = "getDefaultOAuthCredential")
    public final ExtraUserInfo defaultOAuthCredential;

    @SafeParcelable.Constructor
    public MultiFactorResolverData(
            @SafeParcelable.Param(id = 1) List<PhoneMultiFactorInfo> phoneMultiFactorInfoList,
            @SafeParcelable.Param(id = 2) MultiFactorSession session,
            @SafeParcelable.Param(id = 3) String firebaseAppName,
            @SafeParcelable.Param(id = 4) @Nullable ExtraUserInfo oAuthCredential) {
        // Only entries that are PhoneMultiFactorInfo instances are copied into this object's own
        // list; the caller's list is not kept, so later changes to it do not show here.
        for (ProviderData factorInfo : phoneMultiFactorInfoList) {
            if (factorInfo instanceof PhoneMultiFactorInfo) {
                this.phoneMultiFactorInfoList.add((PhoneMultiFactorInfo) factorInfo);
            }
        }
        // The session must be non-null and the app name non-empty, or construction fails; the
        // extra credential may be null.
        this.session = Preconditions.checkNotNull(session);
        this.firebaseAppName = Preconditions.checkNotEmpty(firebaseAppName);
        this.defaultOAuthCredential = oAuthCredential;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The header position returned here must be passed to finishObjectHeader, so the total
        // length can be filled in after all fields are written.
        int viewSize = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedList(out, 1, phoneMultiFactorInfoList, false);
        SafeParcelWriter.writeParcelable(out, 2, session, flags, false);
        SafeParcelWriter.writeString(out, 3, firebaseAppName, false);
        SafeParcelWriter.writeParcelable(out, 4, defaultOAuthCredential, flags, false);
        SafeParcelWriter.finishObjectHeader(out, viewSize);
    }

    public static final Parcelable.Creator<MultiFactorResolverData> CREATOR =
            new DefaultMultiFactorResolverCreator();
}
