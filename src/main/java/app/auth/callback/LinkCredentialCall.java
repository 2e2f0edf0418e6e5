/*
 * Turns the credential and tenant id into one request through CredentialRequests.fromCredential,
 * applies zzp(true), and sends it wrapped in a second request object. After the reply, execute
 * wraps the user taken by replyUser in an AuthResultImpl as the result.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzdf;
import com.google.android.gms.internal.firebase_auth.zzfm;

import app.auth.phone.AuthResultImpl;
import app.auth.phone.CredentialRequests;
import app.auth.phone.SignInCallback;
import auth.model.AuthResult;
import auth.model.AuthCredential;

/**
 * Signs in with a provider credential, creating the account if there is none.
 */
public final class LinkCredentialCall extends AuthOperation<AuthResult, SignInCallback> {

    public final zzfm request;

    public LinkCredentialCall(AuthCredential credential, String tenantId) {
        super(2);
        // A null credential throws here, before fromCredential runs, so no request is built from
        // it.
        this.request = CredentialRequests.fromCredential(Preconditions.checkNotNull(credential, "credential cannot be null"), tenantId).zzp(true);
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        return requestTask(service -> service.sendRequest(new zzdf(request), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "signInWithCredential";
    }

    @Override
    public final void execute() {
        setResult(new AuthResultImpl(replyUser()));
    }
}
