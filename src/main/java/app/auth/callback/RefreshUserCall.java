/*
 * Takes a non-null ValueHolder credential and, in createTask, sends it in a zzdn together with the
 * current user's access token. On the reply, execute wraps the user from replyUser in an
 * AuthResultImpl.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzdn;

import app.auth.phone.AuthResultImpl;
import app.auth.phone.SignInCallback;
import auth.model.AuthResult;
import auth.model.ValueHolder;

/**
 * Links an email and password to the current user.
 */
public final class RefreshUserCall extends AuthOperation<AuthResult, SignInCallback> {

    public final ValueHolder credential;

    public RefreshUserCall(ValueHolder credential) {
        super(2);
        this.credential = Preconditions.checkNotNull(credential, "credential cannot be null");
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        // The credential is passed as stored, with no toCredential conversion as in ProviderCall.
        // currentUser is read only when the request is sent.
        return requestTask(service -> service.sendRequest(new zzdn(currentUser.getAccessToken(), credential), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final void execute() {
        setResult(new AuthResultImpl(replyUser()));
    }
}
