/*
 * Holds an already verified phone credential and, when the event fires, hands it to the callback's
 * onVerificationCompleted; the extra args are ignored.
 */
package app.auth.callback;

import com.google.firebase.auth.PhoneAuthProvider;

import auth.model.ListenerCallback;

/** Passes the automatically verified phone credential to a verification callback. */
public final class ListenerCallbackEvent implements AuthEventListener {

    public final ListenerCallback credential;

    public ListenerCallbackEvent(AuthCallbackImpl callback, ListenerCallback credential) {
        this.credential = credential;
    }

    @Override
    public final void onEvent(PhoneAuthProvider.OnVerificationStateChangedCallbacks callback, Object... args) {
        callback.onVerificationCompleted(credential);
    }
}
