package auth.model;

import java.util.List;

/**
 * The sign-in methods an email can use.
 */
public interface SignInMethodsResult {
    List<String> getSignInMethods();
}
