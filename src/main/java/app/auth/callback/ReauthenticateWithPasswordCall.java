package app.auth.callback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzcx;

import app.auth.phone.SignInCallback;

/**
 * Reauthenticates the current user with an email and password.
 */
public final class ReauthenticateWithPasswordCall extends AuthOperation<Void, SignInCallback> {

    public final String email;
    public final String password;
    public final String tenantId;

    public ReauthenticateWithPasswordCall(String email, String password, String tenantId) {
        super(2);
        this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.password = Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.tenantId = tenantId;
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
