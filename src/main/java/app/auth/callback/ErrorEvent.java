package app.auth.callback;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.PhoneAuthProvider;

import app.auth.phone.AuthErrors;

/** Passes a failed verification, as the mapped error, to a verification callback. */
public final class ErrorEvent implements AuthEventListener {

    public final Status status;

    public ErrorEvent(AuthCallbackImpl callback, Status status) {
        this.status = status;
    }

    @Override
    public final void onEvent(PhoneAuthProvider.OnVerificationStateChangedCallbacks callback, Object... args) {
        callback.onVerificationFailed(AuthErrors.fromStatus(status));
    }
}
