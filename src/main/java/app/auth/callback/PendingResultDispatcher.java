package app.auth.callback;

import com.google.firebase.auth.internal.Result;

public final class PendingResultDispatcher implements Runnable {
    public final AuthCallbackImpl callbackImpl;
    public final AuthEventListener listener;

    public PendingResultDispatcher(AuthCallbackImpl callbackImpl, AuthEventListener listener) {
        this.callbackImpl = callbackImpl;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The listener is called while the list's lock is held. Only the first pending result is
        // delivered, and an empty list does nothing.
        synchronized (this.callbackImpl.operation.pendingResults) {
            if (!this.callbackImpl.operation.pendingResults.isEmpty()) {
                this.listener.onResult((Result) this.callbackImpl.operation.pendingResults.get(0));

                return;
            }
        }
    }
}
