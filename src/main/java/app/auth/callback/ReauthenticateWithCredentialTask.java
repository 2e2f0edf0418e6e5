/*
 * Reauthenticates the current user with a general credential as a task-based auth operation. The
 * constructor builds the request once. createTask sends it through the client's service, and the
 * refreshRequired flag picks both the required feature and the request form. When the response
 * arrives, execute turns the user response into a result, accepts it only if its uid matches the
 * signed-in user, and otherwise fails the task.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdb;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.android.gms.internal.firebase_auth.zzfm;

import android.support.annotation.Nullable;

import auth.model.AuthResult;
import auth.model.AuthCredential;

import app.auth.phone.SignInCallback;
import app.auth.phone.AuthResultImpl;
import app.auth.phone.CredentialRequests;
import app.auth.phone.UserResult;

@VisibleForTesting
public final class ReauthenticateWithCredentialTask extends AuthOperation<AuthResult, SignInCallback> {
    public final zzdb reauthRequest;

    public ReauthenticateWithCredentialTask(AuthCredential credential, @Nullable String tenantId) {
        super(2);
        // A null credential throws here, before any request is built; tenantId may be null.
        Preconditions.checkNotNull(credential, "credential cannot be null");

        zzfm request = CredentialRequests.fromCredential(credential, tenantId).zzp(false);
        reauthRequest = new zzdb(request);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithCredentialWithData";
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        // Auto-resolution of missing features is off, and the feature is only demanded when no
        // refresh is required.
        return TaskApiCall.<AuthClient, AuthResult>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(refreshRequired ? null : new Feature[]{zze.zzf})
                .run((client, source) -> {
                    // Rebuilt on every run so that results complete this run's task source.
                    resultCallback = new TaskResultCallback<>(this, source);
                    boolean skipFeatureCheck = this.refreshRequired;
                    AuthService service = client.getService();
                    // The same flag that chose the feature list chooses the request form here, so
                    // the two stay consistent.
                    if (skipFeatureCheck) {
                        service.sendRequest(reauthRequest.zzdh(), callbackImpl);
                    } else {
                        service.sendRequest(reauthRequest, callbackImpl);
                    }
                }).build();
    }

    @Override
    public final void execute() {
        UserResult result = AuthOperations.buildUserResult(firebaseApp, userResponse);
        // Only accept the result when it matches the current request
        if (currentUser.getUid().equalsIgnoreCase(result.getUid())) {
            // The callback is notified before the task completes, so listeners see the token and
            // user first.
            callback.onSuccess(tokenResponse, result);
            setResult(new AuthResultImpl(result));
            return;
        }
        // A uid mismatch fails the task with this status and never calls the callback.
        setFailure(new Status(17024));
    }
}
