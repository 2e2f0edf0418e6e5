package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzcp;

import app.auth.phone.AuthResultImpl;
import app.auth.phone.SignInCallback;
import auth.model.AuthResult;

/**
 * Signs in with an email and password.
 */
public final class SignInWithEmailCall extends AuthOperation<AuthResult, SignInCallback> {

    public final String email;
    public final String password;
    public final String tenantId;

    public SignInWithEmailCall(String email, String password, String tenantId) {
        super(2);
        this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.password = Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.tenantId = tenantId;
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
