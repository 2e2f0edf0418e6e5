/*
 * Unlinks a federated provider from the current user as a task-based operation. The provider id is
 * checked and stored at construction. createTask sends it with the user's access token, either as
 * separate arguments or wrapped in a request, depending on refreshRequired. execute builds the
 * user result from the response, notifies the callback and completes the task.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdt;
import com.google.android.gms.internal.firebase_auth.zze;

import auth.model.AuthResult;

import app.auth.phone.SignInCallback;
import app.auth.phone.AuthResultImpl;
import app.auth.phone.UserResult;

@VisibleForTesting
public final class UnlinkFederatedCredentialTask extends AuthOperation<AuthResult, SignInCallback> {
    public String providerId;

    public UnlinkFederatedCredentialTask(String providerId) {
        super(2);
        // Null or empty provider ids throw here; the checked value is what gets stored.
        this.providerId = Preconditions.checkNotEmpty(providerId, "provider cannot be null or empty");
    }

    @Override
    public final String getOperationName() {
        return "unlinkFederatedCredential";
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        return TaskApiCall.<AuthClient, AuthResult>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(refreshRequired ? null : new Feature[]{zze.zzf})
                .run((client, source) -> {
                    resultCallback = new TaskResultCallback<>(this, source);
                    boolean skipFeatureCheck = this.refreshRequired;
                    AuthService service = client.getService();
                    if (skipFeatureCheck) {
                        // The access token is read when the call runs, not when the task is built.
                        service.unlinkFederatedCredential(providerId, currentUser.getAccessToken(), callbackImpl);
                    } else {
                        service.sendRequest(new zzdt(providerId, currentUser.getAccessToken()), callbackImpl);
                    }
                }).build();
    }

    @Override
    public final void execute() {
        // Unlike the reauthenticate tasks, no uid check is made here, so every response that
        // reaches execute completes the task successfully.
        UserResult result = AuthOperations.buildUserResult(firebaseApp, userResponse);
        callback.onSuccess(tokenResponse, result);
        setResult(new AuthResultImpl(result));
    }
}
