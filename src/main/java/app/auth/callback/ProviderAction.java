package app.auth.callback;

import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Passes the stored providerId on every event. The args and the AuthCallbackImpl argument go
 * unused.
 */
public final class ProviderAction implements AuthEventListener {
    public final String providerId;

    public ProviderAction(AuthCallbackImpl callback, String providerId) {
        this.providerId = providerId;
    }

    @Override
    public final void onEvent(PhoneAuthProvider.OnVerificationStateChangedCallbacks callback, Object... args) {
        callback.onCodeAutoRetrievalTimeOut(providerId);
    }
}
