package app.auth.callback;

import auth.model.ListenerCallback;

/** Passes the automatically verified phone credential to a verification callback. */
public final class ListenerCallbackEvent implements AuthEventListener {

    public final ListenerCallback credential;

    public ListenerCallbackEvent(AuthCallbackImpl callback, ListenerCallback credential) {
        this.credential = credential;
    }

    @Override
    public final void onEvent(com.google.firebase.auth.u6e5u6e1u6e6_2.u6e5u6d9u6da_2 callback, Object... args) {
        callback.onVerificationCompleted(credential);
    }
}
