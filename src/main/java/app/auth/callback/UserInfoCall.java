/*
 * Sends the stored phone credential in a zzdr request with the current user's access token.
 * execute completes with an AuthResultImpl around the user from replyUser.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzdr;

import app.auth.phone.AuthResultImpl;
import app.auth.phone.SignInCallback;
import auth.model.AuthResult;
import auth.model.ListenerCallback;

/**
 * Links a phone credential to the current user.
 */
public final class UserInfoCall extends AuthOperation<AuthResult, SignInCallback> {

    public final ListenerCallback credential;

    public UserInfoCall(ListenerCallback credential) {
        super(2);
        // Unlike ProviderCall, this keeps the credential as given, without a toCredential
        // conversion; only null is rejected.
        this.credential = Preconditions.checkNotNull(credential, "credential cannot be null");
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        return requestTask(service -> service.sendRequest(new zzdr(currentUser.getAccessToken(), credential), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final void execute() {
        setResult(new AuthResultImpl(replyUser()));
    }
}
