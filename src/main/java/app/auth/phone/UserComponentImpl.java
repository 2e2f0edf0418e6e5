package app.auth.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import auth.model.AuthUser;
import auth.model.SignInResult;
import core.FirebaseApp;

/**
 * The user component other parts of an app get for a FirebaseApp: who is signed in, and their ID
 * token.
 */
public final class UserComponentImpl {

    public final FirebaseApp app;

    public UserComponentImpl(FirebaseApp app) {
        this.app = app;
    }

    /** The signed-in user's id, or null. */
    public String getUid() {
        AuthUser user = FirebaseAuth.getInstance(app).getCurrentUser();
        return user == null ? null : user.getUid();
    }

    /** The signed-in user's ID token; a null result without a user. */
    public Task<SignInResult> getAccessToken(boolean forceRefresh) {
        AuthUser user = FirebaseAuth.getInstance(app).getCurrentUser();
        return user == null ? Tasks.forResult(null) : user.getToken(forceRefresh);
    }
}
