package app.auth.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import auth.model.AuthResult;

/**
 * The request helper behind PhoneAuthFlow. initialize and setAuth keep nothing, as nothing reads
 * the context or the auth instance; getResultTask has nothing pending, because nothing ever sets
 * one, so it returns null.
 */
public final class AuthRequestHelper {

    private static final AuthRequestHelper INSTANCE = new AuthRequestHelper();

    public static AuthRequestHelper getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void setAuth(FirebaseAuth auth) {
    }

    public Task<AuthResult> getResultTask() {
        return null;
    }
}
