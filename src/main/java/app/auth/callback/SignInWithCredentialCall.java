package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzct;

import app.auth.phone.AuthResultImpl;
import app.auth.phone.SignInCallback;
import auth.model.AuthResult;

/**
 * Creates an account with an email and password and signs in to it.
 */
public final class SignInWithCredentialCall extends AuthOperation<AuthResult, SignInCallback> {

    public final String email;
    public final String password;
    public final String tenantId;

    public SignInWithCredentialCall(String email, String password, String tenantId) {
        super(2);
        this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.password = Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.tenantId = tenantId;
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
