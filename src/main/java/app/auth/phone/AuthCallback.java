package app.auth.phone;

/**
 * The client callback of the user-bound operations: told of successes and failures.
 */
public interface AuthCallback extends SignInCallback, ReauthCallback {
}
