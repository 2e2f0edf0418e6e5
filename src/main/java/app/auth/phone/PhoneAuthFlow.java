/*
 * Gives one shared entry point to phone sign-in. Result handling goes to a PhoneAuthResultHandler,
 * while request setup, the auth instance and the result task go to an AuthRequestHelper. Each
 * method forwards one call and returns the delegate's answer unchanged.
 */
package app.auth.phone;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import android.support.annotation.VisibleForTesting;
import auth.model.AuthResult;
import auth.model.AuthUser;

public final class PhoneAuthFlow {

    /**
     * Built once at class load, using the delegates returned by their own getInstance methods.
     */
    public static final PhoneAuthFlow INSTANCE = new PhoneAuthFlow();

    public final AuthRequestHelper authRequestHelper;

    public final PhoneAuthResultHandler resultHandler;

    public PhoneAuthFlow() {
        this(AuthRequestHelper.getInstance(), PhoneAuthResultHandler.getInstance());
    }

    /**
     * Lets tests supply their own delegates in place of the shared ones.
     */
    @VisibleForTesting
    public PhoneAuthFlow(AuthRequestHelper authRequestHelper, PhoneAuthResultHandler resultHandler) {
        this.authRequestHelper = authRequestHelper;
        this.resultHandler = resultHandler;
    }

    public static PhoneAuthFlow getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the handler's boolean as is; this variant also hands over the given user.
     */
    public boolean handleWithUser(
            Activity activity,
            TaskCompletionSource<AuthResult> taskSource,
            FirebaseAuth firebaseAuth,
            AuthUser authUser) {
        return resultHandler.processWithUser(activity, taskSource, firebaseAuth, authUser);
    }

    public boolean handle(Activity activity, TaskCompletionSource<AuthResult> taskCompletionSource, FirebaseAuth firebaseAuth) {
        return resultHandler.process(activity, taskCompletionSource, firebaseAuth);
    }

    public void initialize(Context context) {
        authRequestHelper.initialize(context);
    }

    public Task<AuthResult> getResultTask() {
        return authRequestHelper.getResultTask();
    }

    public void setAuth(FirebaseAuth auth) {
        authRequestHelper.setAuth(auth);
    }

}
