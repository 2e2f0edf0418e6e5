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
  public final void onEvent(com.google.firebase.auth.u6e5u6e1u6e6_2.u6e5u6d9u6da_2 listener, Object... args) {
    listener.ۥۙۚ(eventName, com.google.firebase.auth.u6e5u6e1u6e6_2.u6e5u6e1u6e6_3.ۦۙۢ());
  }
}
