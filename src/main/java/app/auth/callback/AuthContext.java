package app.auth.callback;

/**
 * The request layer, reply callback and email of an account update in progress.
 */
public final class AuthContext {

    public final AccountRequests auth;
    public final AuthCallback callback;
    public final String email;

    public AuthContext(AccountRequests auth, AuthCallback callback, String email) {
        this.auth = auth;
        this.callback = callback;
        this.email = email;
    }
}
