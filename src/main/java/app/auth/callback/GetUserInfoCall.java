/*
 * Sends only the tenant id, which may be null since it is not checked. Once the server replies, it
 * completes with null, so the call signals success or failure but returns no data.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzdx;

import app.auth.phone.SignInCallback;

/**
 * Reads the sign-in configuration for a tenant id; completes with no value.
 */
public final class GetUserInfoCall extends AuthOperation<Void, SignInCallback> {

    public final String tenantId;

    public GetUserInfoCall(String tenantId) {
        super(9);
        this.tenantId = tenantId;
    }

    @Override
    public final TaskApiCall<AuthClient, Void> createTask() {
        return requestTask(service -> service.sendRequest(new zzdx(tenantId), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "getUserInfo";
    }

    @Override
    public final void execute() {
        setResult(null);
    }
}
