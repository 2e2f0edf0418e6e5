package app.auth.callback;

/**
 * Receives an event with its callbacks object and any number of extra arguments.
 */
public interface AuthEventListener {
   void onEvent(com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Object... args);
}
