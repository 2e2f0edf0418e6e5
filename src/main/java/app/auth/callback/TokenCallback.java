package app.auth.callback;

/**
 * Told of the sign-in server's reply to one request, or of its error message.
 */
public interface TokenCallback<T> extends FailureListener {
    void onSuccess(T result);
}
