package app.auth.phone;

import auth.model.AuthResult;
import auth.model.AuthUser;

/**
 * The result of a sign-in, reauthentication or link.
 */
public final class AuthResultImpl implements AuthResult {

    public final AuthUser user;

    public AuthResultImpl(AuthUser user) {
        this.user = user;
    }

    @Override
    public AuthUser getUser() {
        return user;
    }
}
