package app.auth.callback;

import com.google.firebase.auth.PhoneAuthProvider;

/** Passes the stored string to a verification callback. */
public final class StringEventNotifier implements AuthEventListener {

  /**
   * Fixed at construction, so every event passes this same string to the listener.
   */
  public final String eventName;

  public StringEventNotifier(AuthCallbackImpl authDataCache, String eventName) {
    this.eventName = eventName;
  }

  @Override
  public final void onEvent(PhoneAuthProvider.OnVerificationStateChangedCallbacks listener, Object... args) {
    listener.onCodeSent(eventName, PhoneAuthProvider.ForceResendingToken.create());
  }
}
