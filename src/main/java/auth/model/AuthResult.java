package auth.model;

/**
 * The outcome of a sign-in, reauthentication or link: the signed-in user.
 */
public interface AuthResult {
    AuthUser getUser();
}
