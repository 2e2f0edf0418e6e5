package app.auth.phone;

import auth.model.SignInResult;

/**
 * Makes the result of an ID token request.
 */
public final class SignInResults {

    private SignInResults() {
    }

    public static SignInResult of(String idToken) {
        return () -> idToken;
    }
}
