package app.auth.callback;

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
  public final void onEvent(com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks listener, Object... args) {
    listener.onCodeSent(eventName, com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken.create());
  }
}
