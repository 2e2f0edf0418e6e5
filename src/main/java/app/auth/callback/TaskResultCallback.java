package app.auth.callback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.auth.phone.AuthErrors;

/**
 * Completes an operation's task: with the result on success; on failure it first tells the
 * operation's failure listener, then fails the task with the mapped error (carrying the enrolled
 * second factors when the sign-in needs one).
 */
public final class TaskResultCallback<ResultT> implements ResultCallback<ResultT> {

    public final AuthOperation<ResultT, ?> operation;
    public final TaskCompletionSource<ResultT> source;

    public TaskResultCallback(AuthOperation<ResultT, ?> operation, TaskCompletionSource<ResultT> source) {
        this.operation = operation;
        this.source = source;
    }

    @Override
    public void onResult(ResultT result, Status status) {
        if (status == null) {
            source.setResult(result);
        } else {
            operation.dispatchFailure(status);
            source.setException(operation.mfaInfo == null ? AuthErrors.fromStatus(status)
                    : AuthErrors.fromSecondFactor(status, operation.mfaInfo, operation.firebaseApp.getName()));
        }
    }
}
