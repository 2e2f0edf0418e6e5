package app.auth.phone;

import core.FirebaseApp;

/**
 * The user component other parts of an app get for a FirebaseApp.
 */
public final class UserComponentImpl {

    public final FirebaseApp app;

    public UserComponentImpl(FirebaseApp app) {
        this.app = app;
    }
}
