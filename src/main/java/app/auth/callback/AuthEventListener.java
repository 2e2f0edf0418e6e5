package app.auth.callback;

/**
 * Receives an event with its callbacks object and any number of extra arguments.
 */
public interface AuthEventListener {
   void onEvent(com.google.firebase.auth.u6e5u6e1u6e6_2.u6e5u6d9u6da_2 callbacks, Object... args);
}
