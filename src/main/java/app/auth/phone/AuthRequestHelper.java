package app.auth.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import auth.model.AuthResult;

/**
 * Keeps what a provider sign-in started in an activity needs after the activity returns: the
 * application context, the auth instance, and the task of a result that arrived with no caller
 * waiting for it.
 */
public final class AuthRequestHelper {

    private static final AuthRequestHelper INSTANCE = new AuthRequestHelper();

    public Context context;
    public FirebaseAuth auth;
    public TaskCompletionSource<AuthResult> resultSource;

    public static AuthRequestHelper getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAuth(FirebaseAuth auth) {
        this.auth = auth;
    }

    /** The result that arrived with no caller waiting, or null. */
    public Task<AuthResult> getResultTask() {
        return resultSource == null ? null : resultSource.getTask();
    }
}
