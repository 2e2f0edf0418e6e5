/*
 * Holds the verification id and SMS code of a phone credential; setCredentials sets both at once
 * and each can be read separately.
 */
package app.auth.phone;

import auth.model.CredentialBase;
import android.support.annotation.Nullable;

public final class PhoneAuthCredentialData extends CredentialBase {

    public String smsCode;
    public String verificationId;

    public PhoneAuthCredentialData() {

    }

    @Nullable
    public final String getSmsCode() {
        return this.smsCode;
    }

    @Nullable
    public final String getVerificationId() {
        return this.verificationId;
    }

    @Override
    public void setCredentials(@Nullable final String verificationId, @Nullable String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    /**
     * True only when both are non-null; an empty string still counts as present.
     */
    public final boolean isComplete()  {
        return verificationId != null  && smsCode != null;
    }

}
