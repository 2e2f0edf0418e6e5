package app.auth.callback;

/**
 * Told of a failed request to the sign-in server, by the server's error message.
 */
public interface FailureListener {
    void onError(String message);
}
