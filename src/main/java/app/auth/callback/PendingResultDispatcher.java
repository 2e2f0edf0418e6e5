/*
 * When run, hands the first verification callback queued on the callback's operation to the
 * listener, and does nothing if that list is empty.
 */
package app.auth.callback;

public final class PendingResultDispatcher implements Runnable {
    public final AuthCallbackImpl callbackImpl;
    public final AuthEventListener listener;

    public PendingResultDispatcher(AuthCallbackImpl callbackImpl, AuthEventListener listener) {
        this.callbackImpl = callbackImpl;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Holding the list's lock keeps the emptiness check and get(0) together, so no other
        // holder of that lock can empty the list in between.
        synchronized (this.callbackImpl.operation.verificationCallbacks) {
            if (!this.callbackImpl.operation.verificationCallbacks.isEmpty()) {
                this.listener.onEvent(this.callbackImpl.operation.verificationCallbacks.get(0));

                return;
            }
        }
    }
}
