package app.auth.callback;

import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Passes the stored verificationId on every event. The args and the AuthCallbackImpl argument go
 * unused.
 */
public final class ProviderAction implements AuthEventListener {
    public final String verificationId;

    public ProviderAction(AuthCallbackImpl callback, String verificationId) {
        this.verificationId = verificationId;
    }

    @Override
    public final void onEvent(PhoneAuthProvider.OnVerificationStateChangedCallbacks callback, Object... args) {
        callback.onCodeAutoRetrievalTimeOut(verificationId);
    }
}
