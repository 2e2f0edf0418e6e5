package app.auth.phone;

import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth.zzfd;

import auth.model.ActionCodeResult;
import android.support.annotation.Nullable;

/**
 * Action code data read from a response: display name, email and operation code.
 */
public final class ActionCodeInfo implements ActionCodeResult {

    public final String email;
    public final String newEmail;
    public final int operation;

    public ActionCodeInfo(zzfd response) {
        // Falls back to the email when zzae() is null or empty.
        this.newEmail = TextUtils.isEmpty(response.zzae()) ? response.getEmail()
                : response.zzae();
        this.email = response.getEmail();
        // Maps PASSWORD_RESET to 0, VERIFY_EMAIL to 1, RECOVER_EMAIL to 2 and EMAIL_SIGNIN to 4;
        // any other value, including null or empty, gives 3.
        if (!TextUtils.isEmpty(response.zzey())) {
            if (response.zzey().equals("PASSWORD_RESET")) {
                this.operation = 0;
            } else if (response.zzey().equals("VERIFY_EMAIL")) {
                this.operation = 1;
            } else if (response.zzey().equals("RECOVER_EMAIL")) {
                this.operation = 2;
            } else if (response.zzey().equals("EMAIL_SIGNIN")) {
                this.operation = 4;
            } else {
                this.operation = 3;
            }
        } else {
            this.operation = 3;
        }
    }

    @Override
    @Nullable
    public String getData(int key) {
        // Key 0 is the new email, key 1 the email; any other key returns null.
        switch (key) {
            case 0:
                // For the email sign-in operation this is null.
                if (operation == 4) {
                    return null;
                }
                return newEmail;
            case 1:
                return email;
            default:
                return null;
        }
    }

    @Override
    public int getOperation() {
        return operation;
    }
}
