/*
 * Retries through a fallback when the API is unsupported: that failure submits
 * fallbackOperation.forceRefresh() through authOperations and returns the new task.
 */
package app.auth.callback;

import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class FallbackContinuation implements Continuation {
    public final AuthOperations authOperations;
    public final AuthOperationApi fallbackOperation;

    public FallbackContinuation(AuthOperations authOperations, AuthOperationApi fallbackOperation) {
        this.authOperations = authOperations;
        this.fallbackOperation = fallbackOperation;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // A successful task has no exception, and null fails the instanceof test, so the original
        // task passes through unchanged, as it does for any other failure.
        return !(task.getException() instanceof UnsupportedApiCallException) ? task : this.authOperations.submit(this.fallbackOperation.forceRefresh());
    }
}
