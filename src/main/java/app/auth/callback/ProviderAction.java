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
    public final void onEvent(com.google.firebase.auth.u6e5u6e1u6e6_2.u6e5u6d9u6da_2 callback, Object... args) {
        callback.ۥۡۦ(providerId);
    }
}
