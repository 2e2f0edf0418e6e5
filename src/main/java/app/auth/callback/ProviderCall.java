/*
 * Runs as an AuthOperation. The constructor stores the phone credential in its toCredential(true)
 * form, along with the tenant id. createTask sends a zzdl built from both through the service with
 * callbackImpl. execute then turns the user returned by replyUser into an AuthResultImpl result.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzdl;

import app.auth.phone.AuthResultImpl;
import app.auth.phone.SignInCallback;
import auth.model.AuthResult;
import auth.model.ListenerCallback;

/**
 * Signs in with a phone credential, creating the account if there is none.
 */
public final class ProviderCall extends AuthOperation<AuthResult, SignInCallback> {

    public final ListenerCallback credential;
    public final String tenantId;

    public ProviderCall(ListenerCallback credential, String tenantId) {
        super(2);
        // checkNotNull throws before toCredential runs, so a null credential never reaches the
        // request.
        this.credential = Preconditions.checkNotNull(credential, "credential cannot be null").toCredential(true);
        this.tenantId = tenantId;
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        return requestTask(service -> service.sendRequest(new zzdl(credential, tenantId), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "signInWithPhoneNumber";
    }

    @Override
    public final void execute() {
        setResult(new AuthResultImpl(replyUser()));
    }
}
