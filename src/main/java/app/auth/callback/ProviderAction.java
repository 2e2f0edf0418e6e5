package app.auth.callback;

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
    public final void onEvent(com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks callback, Object... args) {
        callback.onCodeAutoRetrievalTimeOut(providerId);
    }
}
