/*
 * Links an email credential to the signed-in user. createTask builds the Play services call, which
 * resolves the credential with the current user's access token and sends it with callbackImpl.
 * Once onSignInSuccess has stored the token and user responses, execute builds the user from them,
 * reports both to the callback and sets an AuthResultImpl as the result.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdh;
import com.google.android.gms.internal.firebase_auth.zze;

import app.auth.phone.UserResult;
import app.auth.phone.AuthResultImpl;
import app.auth.phone.SignInCallback;

import auth.model.AuthResult;
import auth.model.ValueHolder;

@VisibleForTesting
public final class LinkEmailCredentialOperation extends AuthOperation<AuthResult, SignInCallback> {
    public final ValueHolder credential;

    public LinkEmailCredentialOperation(ValueHolder credential) {
        // 2 is the response type that AuthCallbackImpl's onSignInSuccess and onFailureWithCredential
        // require.
        super(2);
        this.credential = Preconditions.checkNotNull(credential, "credential cannot be null");
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        return TaskApiCall.<AuthClient, AuthResult>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(this.refreshRequired ? null : new Feature[]{zze.zzf}).run((client, source) -> {
            // A new result callback is bound to each run's completion source, so the reply from
            // callbackImpl reaches this run's task.
            this.resultCallback = new TaskResultCallback<>(this, source);
            // currentUser must already be set when the call runs, because its access token
            // resolves the credential.
            zzdh linkRequest = new zzdh(this.credential.resolve(this.currentUser.getAccessToken()));
            AuthService service = client.getService();
            if (this.refreshRequired) {
                // The refresh path sends linkRequest.zzdm() in place of the request itself.
                service.sendRequest(linkRequest.zzdm(), this.callbackImpl);
            } else {
                service.sendRequest(linkRequest, this.callbackImpl);
            }
        }).build();
    }

    @Override
    public final void execute() {
        // tokenResponse and userResponse are the values stored by onSignInSuccess for this
        // operation.
        UserResult user = AuthOperations.buildUserResult(this.firebaseApp, this.userResponse);
        this.callback.onSuccess(this.tokenResponse, user);
        setResult(new AuthResultImpl(user));
    }
}
