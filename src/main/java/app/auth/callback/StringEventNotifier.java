package app.auth.callback;

import com.google.firebase.auth.PhoneAuthProvider;

/** Passes the verification id of a sent code to a verification callback. */
public final class StringEventNotifier implements AuthEventListener {

  /**
   * Fixed at construction, so every event passes this same string to the listener.
   */
  public final String verificationId;

  public StringEventNotifier(AuthCallbackImpl callback, String verificationId) {
    this.verificationId = verificationId;
  }

  @Override
  public final void onEvent(PhoneAuthProvider.OnVerificationStateChangedCallbacks listener, Object... args) {
    listener.onCodeSent(verificationId, PhoneAuthProvider.ForceResendingToken.create());
  }
}
