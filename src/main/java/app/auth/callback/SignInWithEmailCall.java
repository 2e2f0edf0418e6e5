/*
 * Sends the inherited email, password and tenant id in a zzcp request, and execute completes with
 * an AuthResultImpl around the user from replyUser. It has the same shape as
 * SignInWithCredentialCall and differs only in the request type and operation name.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzcp;

import app.auth.phone.AuthResultImpl;
import auth.model.AuthResult;

/**
 * Signs in with an email and password.
 */
public final class SignInWithEmailCall extends EmailPasswordOperation<AuthResult> {

    public SignInWithEmailCall(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        return requestTask(service -> service.sendRequest(new zzcp(email, password, tenantId), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "signInWithEmailAndPassword";
    }

    @Override
    public final void execute() {
        setResult(new AuthResultImpl(replyUser()));
    }
}
