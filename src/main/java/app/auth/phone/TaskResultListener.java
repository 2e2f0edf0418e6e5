/*
 * Completes a task source with the auth result of a successful task, then calls the handler's
 * static finish.
 */
package app.auth.phone;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import auth.model.AuthResult;

public final class TaskResultListener implements OnSuccessListener {
    public final TaskCompletionSource taskSource;

    public TaskResultListener(
            PhoneAuthResultHandler phoneAuthResultHandler, TaskCompletionSource source) {

        this.taskSource = source;
    }

    @Override
    public void onSuccess(Object result) {
        // A result of another type makes this cast fail before the source is completed.
        AuthResult authResult = (AuthResult) result;
        this.taskSource.setResult(authResult);
        PhoneAuthResultHandler.finish();
    }
}
