/*
 * Sends the reset code, the new password and the unchecked tenant id as one request. Once the
 * server replies, the operation completes with no value, so callers learn only whether it
 * succeeded or failed.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzcn;

import app.auth.phone.SignInCallback;

/**
 * Sets a new password with a password reset code.
 */
public final class ConfirmPasswordResetCall extends AuthOperation<Void, SignInCallback> {

    public final String code;
    public final String newPassword;
    public final String tenantId;

    public ConfirmPasswordResetCall(String code, String newPassword, String tenantId) {
        super(7);
        // A null or empty code or password throws here, before any request is built; tenantId is
        // not checked and may be null.
        this.code = Preconditions.checkNotEmpty(code, "code cannot be null or empty");
        this.newPassword = Preconditions.checkNotEmpty(newPassword, "password cannot be null or empty");
        this.tenantId = tenantId;
    }

    @Override
    public final TaskApiCall<AuthClient, Void> createTask() {
        return requestTask(service -> service.sendRequest(new zzcn(code, newPassword, tenantId), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "confirmPasswordReset";
    }

    @Override
    public final void execute() {
        setResult(null);
    }
}
