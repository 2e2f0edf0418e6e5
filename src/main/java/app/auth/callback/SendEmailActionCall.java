/*
 * Validates and stores the email, settings, tenant id and a caller-given operation name.
 * createTask sends a zzcj built from the email, settings and tenant id. execute completes with a
 * null result, so the caller learns only success or failure. getOperationName returns whatever
 * name the constructor received.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzcj;

import app.auth.phone.SignInCallback;
import auth.model.ActionCodeSettings;

/**
 * Mails a code to an email: a password reset or a sign-in link, as the settings' request type says.
 */
public final class SendEmailActionCall extends AuthOperation<Void, SignInCallback> {

    public final String operationName;
    public final String email;
    public final ActionCodeSettings settings;
    public final String tenantId;

    public SendEmailActionCall(String email, ActionCodeSettings settings, String tenantId, String operationName) {
        super(6);
        // checkNotEmpty rejects both null and an empty string, and settings must be non-null.
        // tenantId and operationName are stored without any check.
        this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.settings = Preconditions.checkNotNull(settings);
        this.tenantId = tenantId;
        this.operationName = operationName;
    }

    @Override
    public final TaskApiCall<AuthClient, Void> createTask() {
        return requestTask(service -> service.sendRequest(new zzcj(email, settings, tenantId), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return operationName;
    }

    @Override
    public final void execute() {
        setResult(null);
    }
}
