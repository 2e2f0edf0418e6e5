package app.auth.phone;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import auth.model.AuthResult;
import auth.model.AuthUser;
import auth.model.AuthCredential;

/**
 * Holds the one provider sign-in in progress (its task, auth instance and user) until the
 * provider's activity returns a credential; then reauthenticates, links or signs in with it and
 * completes the task (TaskResultListener), and finish() frees the slot.
 */
public final class PhoneAuthResultHandler {

    private static final PhoneAuthResultHandler INSTANCE = new PhoneAuthResultHandler();

    public TaskCompletionSource<AuthResult> taskSource;
    public FirebaseAuth auth;
    public AuthUser user;

    public static PhoneAuthResultHandler getInstance() {
        return INSTANCE;
    }

    /** False while another sign-in is in progress. */
    public synchronized boolean processWithUser(Activity activity, TaskCompletionSource<AuthResult> source,
            FirebaseAuth auth, AuthUser user) {
        if (taskSource != null) {
            return false;
        }
        this.taskSource = source;
        this.auth = auth;
        this.user = user;
        return true;
    }

    public boolean process(Activity activity, TaskCompletionSource<AuthResult> source, FirebaseAuth auth) {
        return processWithUser(activity, source, auth, null);
    }

    /** The provider's activity returned a credential: link it (link), or reauthenticate with it. */
    public synchronized void onActivityResult(AuthCredential credential, boolean link) {
        final TaskCompletionSource<AuthResult> source = taskSource;
        if (source == null) {
            return;
        }
        Task<AuthResult> task = link ? auth.linkWithCredential(user, credential) : auth.reauthenticateAndRetrieveData(user, credential);
        task.addOnSuccessListener(new TaskResultListener(this, source)).addOnFailureListener(e -> {
            source.setException(e);
            finish();
        });
    }

    public static synchronized void finish() {
        INSTANCE.taskSource = null;
        INSTANCE.auth = null;
        INSTANCE.user = null;
    }
}
