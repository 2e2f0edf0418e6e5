package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The phone credential: the verification id of a sent code and the code itself (or, when the
 * code was retrieved automatically, the verified phone number), and whether signing in with it
 * may create an account.
 */
public final class ListenerCallback extends AuthCredential {

    public static final Parcelable.Creator<ListenerCallback> CREATOR = SafeParcelFields.creator(parcel -> {
        Object[] values = SafeParcelFields.read(parcel, String.class, String.class, Boolean.class);
        return new ListenerCallback((String) values[0], (String) values[1], SafeParcelFields.flag(values[2]));
    }, new ListenerCallback[0]);

    public final String verificationId;
    public final String smsCode;
    public final boolean autoCreate;

    public ListenerCallback(String verificationId, String smsCode, boolean autoCreate) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.autoCreate = autoCreate;
    }

    /** A copy that may (or may not) create an account. */
    public ListenerCallback toCredential(boolean autoCreate) {
        return new ListenerCallback(verificationId, smsCode, autoCreate);
    }

    public String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }

    @Override
    public String getProvider() {
        return "phone";
    }

    @Override
    public String getSignInMethod() {
        return "phone";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, verificationId, false);
        SafeParcelWriter.writeString(dest, 2, smsCode, false);
        SafeParcelWriter.writeBoolean(dest, 3, autoCreate);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
