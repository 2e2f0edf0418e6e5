/*
 * Sends the code and the unchecked tenant id to be checked. The reply fills actionCodeInfo, and
 * execute completes the operation with the email stored there.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzcl;

import app.auth.phone.SignInCallback;

/**
 * Checks a password reset code; the result is the email it was sent to.
 */
public final class GetTokenCall extends AuthOperation<String, SignInCallback> {

    public final String code;
    public final String tenantId;

    public GetTokenCall(String code, String tenantId) {
        super(4);
        // Rejects a null or empty code at construction, so no request is ever built without one.
        this.code = Preconditions.checkNotEmpty(code, "code cannot be null or empty");
        this.tenantId = tenantId;
    }

    @Override
    public final TaskApiCall<AuthClient, String> createTask() {
        return requestTask(service -> service.sendRequest(new zzcl(code, tenantId), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "verifyPasswordResetCode";
    }

    @Override
    public final void execute() {
        setResult(actionCodeInfo.getEmail());
    }
}
