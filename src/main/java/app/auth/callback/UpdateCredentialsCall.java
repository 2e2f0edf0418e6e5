/*
 * Sends the email, password and tenant id in the same zzcx request as
 * ReauthenticateWithPasswordCall. It reports under its own operation name and completes with an
 * AuthResultImpl holding the user instead of null. execute fails with status 17024 when
 * isCurrentUser does not hold.
 */
package app.auth.callback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzcx;

import app.auth.phone.AuthResultImpl;
import auth.model.AuthResult;

/**
 * Reauthenticates the current user with an email and password; the result is the user.
 */
public final class UpdateCredentialsCall extends EmailPasswordOperation<AuthResult> {

    public UpdateCredentialsCall(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        return requestTask(service -> service.sendRequest(new zzcx(email, password, tenantId), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailPasswordWithData";
    }

    @Override
    public final void execute() {
        // Only the current user may reauthenticate.
        if (!isCurrentUser()) {
            setFailure(new Status(17024));
            return;
        }
        // This line is reached only after the isCurrentUser check passes, so a reply for another
        // user never becomes a result.
        setResult(new AuthResultImpl(replyUser()));
    }
}
