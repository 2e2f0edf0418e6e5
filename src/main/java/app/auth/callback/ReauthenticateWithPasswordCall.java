/*
 * Sends the stored email, password and tenant id in a zzcx request. On the reply, execute fails
 * with status 17024 unless isCurrentUser holds. Otherwise it calls replyUser and completes with a
 * null result, so the caller learns only success or failure.
 */
package app.auth.callback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzcx;

/**
 * Reauthenticates the current user with an email and password.
 */
public final class ReauthenticateWithPasswordCall extends EmailPasswordOperation<Void> {

    public ReauthenticateWithPasswordCall(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }

    @Override
    public final TaskApiCall<AuthClient, Void> createTask() {
        return requestTask(service -> service.sendRequest(new zzcx(email, password, tenantId), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailPassword";
    }

    @Override
    public final void execute() {
        // Only the current user may reauthenticate.
        if (!isCurrentUser()) {
            setFailure(new Status(17024));
            return;
        }
        replyUser();
        setResult(null);
    }
}
