/*
 * Listener receiving phone verification callbacks plus any number of event arguments.
 */
package app.auth.callback;

import com.google.firebase.auth.PhoneAuthProvider;

public interface AuthEventListener {
   void onEvent(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Object... args);
}
