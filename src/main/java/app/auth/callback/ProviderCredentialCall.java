/*
 * The constructor converts the credential once into a zzfm request through
 * CredentialRequests.fromCredential, with no tenant id. createTask sends that request in a zzdp
 * with the current user's access token. execute wraps the user from replyUser in an
 * AuthResultImpl.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzdp;
import com.google.android.gms.internal.firebase_auth.zzfm;

import app.auth.phone.AuthResultImpl;
import app.auth.phone.CredentialRequests;
import app.auth.phone.SignInCallback;
import auth.model.AuthResult;
import auth.model.AuthCredential;

/**
 * Links a provider credential to the current user.
 */
public final class ProviderCredentialCall extends AuthOperation<AuthResult, SignInCallback> {

    public final zzfm request;

    public ProviderCredentialCall(AuthCredential credential) {
        super(2);
        // The conversion happens here, so an unsupported credential type fails at construction
        // with IllegalArgumentException, not when the task runs.
        this.request = CredentialRequests.fromCredential(Preconditions.checkNotNull(credential, "credential cannot be null"), null);
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        // currentUser is read when the request is sent, not when the operation is built.
        return requestTask(service -> service.sendRequest(new zzdp(currentUser.getAccessToken(), request), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }

    @Override
    public final void execute() {
        setResult(new AuthResultImpl(replyUser()));
    }
}
