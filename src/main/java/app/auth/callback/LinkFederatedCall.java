/*
 * Builds the credential once at construction through toCredential(false) and sends it with the
 * unchecked tenant id. On the reply, execute proceeds only if isCurrentUser() holds; otherwise the
 * operation fails with status 17024. On success it completes with no value.
 */
package app.auth.callback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzdj;

import app.auth.phone.SignInCallback;
import auth.model.ListenerCallback;

/**
 * Reauthenticates the current user with a phone credential.
 */
public final class LinkFederatedCall extends AuthOperation<Void, SignInCallback> {

    public final ListenerCallback credential;
    public final String tenantId;

    public LinkFederatedCall(ListenerCallback credential, String tenantId) {
        super(2);
        // The null check runs before toCredential, so a null argument fails with the given message
        // rather than a bare NullPointerException.
        this.credential = Preconditions.checkNotNull(credential, "credential cannot be null").toCredential(false);
        this.tenantId = tenantId;
    }

    @Override
    public final TaskApiCall<AuthClient, Void> createTask() {
        return requestTask(service -> service.sendRequest(new zzdj(credential, tenantId), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithPhoneCredential";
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
