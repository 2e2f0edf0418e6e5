/*
 * Builds on EmailPasswordOperation, which supplies the email, password and tenant id. createTask
 * sends them in a zzct request, and execute wraps the user from replyUser in an AuthResultImpl.
 * Unlike the reauthenticate calls, execute makes no isCurrentUser check.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzct;

import app.auth.phone.AuthResultImpl;
import auth.model.AuthResult;

/**
 * Creates an account with an email and password and signs in to it.
 */
public final class SignInWithCredentialCall extends EmailPasswordOperation<AuthResult> {

    public SignInWithCredentialCall(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        return requestTask(service -> service.sendRequest(new zzct(email, password, tenantId), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "createUserWithEmailAndPassword";
    }

    @Override
    public final void execute() {
        setResult(new AuthResultImpl(replyUser()));
    }
}
