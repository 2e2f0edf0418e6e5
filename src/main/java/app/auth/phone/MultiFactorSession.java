/*
 * Carries the state of a pending multi-factor sign-in: an optional ID token, a pending credential
 * string and the phone factors that can complete it. Sessions are either built by createSession
 * from a provider list or rebuilt from a Parcel through the safe-parcel constructor. writeToParcel
 * stores the three fields under ids 1 to 3 to match that constructor.
 */
package app.auth.phone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

import auth.model.PhoneMultiFactorInfo;
import auth.model.ProviderData;
import auth.model.SessionBase;
import android.support.annotation.Nullable;

@SafeParcelable.Class(creator = "DefaultMultiFactorSessionCreator")
public final class MultiFactorSession extends SessionBase {

    @SafeParcelable.Field(id = 1, getter = "getIdToken")
    @Nullable
    public String idToken;

    @SafeParcelable.Field(id = 2, getter = "getPendingCredential")
    @Nullable
    public String pendingCredential;

    @SafeParcelable.Field(id = 3, getter = "getPhoneMultiFactorInfoList")
    @Nullable
    public List<PhoneMultiFactorInfo> phoneMultiFactorInfoList;

    /**
     * Left empty so that createSession can fill the fields one by one; all three start as null.
     */
    public MultiFactorSession() {
    }

    @SafeParcelable.Constructor
    public MultiFactorSession(
            @SafeParcelable.Param(id = 1) String idToken,
            @SafeParcelable.Param(id = 2) String pendingCredential,
            @SafeParcelable.Param(id = 3) List<PhoneMultiFactorInfo> phoneMultiFactorInfoList) {
        this.idToken = idToken;
        this.pendingCredential = pendingCredential;
        this.phoneMultiFactorInfoList = phoneMultiFactorInfoList;
    }

    /**
     * Creates the Multi Factor Session.
     */
    public static MultiFactorSession createSession(
            List<ProviderData> providerDataList,
            String pendingCredential) {
        // A null provider list, or a null or empty pending credential, fails here before any
        // session is built.
        Preconditions.checkNotNull(providerDataList);
        Preconditions.checkNotEmpty(pendingCredential);

        MultiFactorSession session = new MultiFactorSession();
        session.phoneMultiFactorInfoList = new ArrayList<PhoneMultiFactorInfo>();
        // Non-phone providers are dropped, so an input of three providers with one phone factor
        // yields a one-element list; idToken stays null.
        for (ProviderData factorInfo : providerDataList) {
            if (factorInfo instanceof PhoneMultiFactorInfo) {
                session.phoneMultiFactorInfoList.add((PhoneMultiFactorInfo) factorInfo);
            }
        }
        session.pendingCredential = pendingCredential;
        return session;
    }

    public static final Parcelable.Creator<MultiFactorSession> CREATOR =
            new MultiFactorSessionCreator();
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, idToken, false);
        SafeParcelWriter.writeString(out, 2, pendingCredential, false);
        // With the last argument false, a null token, credential or list is left out of the parcel
        // and reads back as null.
        SafeParcelWriter.writeTypedList(out, 3, phoneMultiFactorInfoList, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
