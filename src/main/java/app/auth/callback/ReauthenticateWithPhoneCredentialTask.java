/*
 * Reauthenticates the current user with a phone credential through the task API. The constructor
 * turns the credential into a request. createTask sends that request in one of two forms, chosen
 * by refreshRequired, which also sets the required feature. execute then builds the user result
 * and completes the task only if its uid matches the current user's, ignoring case.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdj;
import com.google.android.gms.internal.firebase_auth.zze;

import android.support.annotation.Nullable;

import auth.model.AuthResult;
import auth.model.ListenerCallback;

import app.auth.phone.SignInCallback;
import app.auth.phone.AuthResultImpl;
import app.auth.phone.UserResult;

@VisibleForTesting
public final class ReauthenticateWithPhoneCredentialTask extends AuthOperation<AuthResult, SignInCallback> {
    public final zzdj reauthRequest;

    public ReauthenticateWithPhoneCredentialTask(ListenerCallback phoneCredential, @Nullable String tenantId) {
        super(2);
        // Fails fast on a null credential; the conversion below would otherwise dereference it.
        Preconditions.checkNotNull(phoneCredential, "credential cannot be null");
        // The credential is converted with false before it is wrapped.
        ListenerCallback credential = phoneCredential.toCredential(false);
        // tenantId may be null.
        reauthRequest = new zzdj(credential, tenantId);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithPhoneCredentialWithData";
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
                        // With a refresh required, the request's converted form is sent instead of
                        // the request object.
                        service.sendRequest(reauthRequest.zzdi(), callbackImpl);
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
            // The callback is called first, then the task result is set.
            callback.onSuccess(tokenResponse, result);
            setResult(new AuthResultImpl(result));
            return;
        }
        // Mismatched uid ends the task as a failure with this status.
        setFailure(new Status(17024));
    }
}
