package auth.model;

/**
 * A user's ID token.
 */
public interface SignInResult {
    String getToken();
}
