/*
 * Sends a verification email for the account behind a token, as a task-based operation that yields
 * no value. The token and optional action-code settings are packed into one request at
 * construction. createTask either sends that request as a whole or, when refreshRequired is set,
 * passes its token and settings as separate arguments. execute only marks the task done.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcr;
import com.google.android.gms.internal.firebase_auth.zze;

import android.support.annotation.NonNull;

import android.support.annotation.Nullable;

import auth.model.ActionCodeSettings;

import app.auth.phone.SignInCallback;

@VisibleForTesting
public final class SendEmailVerificationTask extends AuthOperation<Void, SignInCallback> {
    @NonNull
    public final zzcr emailRequest;

    public SendEmailVerificationTask(String token, @Nullable ActionCodeSettings actionCodeSettings) {
        super(6);
        // A null or empty token throws here, so no request is ever built without one.
        Preconditions.checkNotEmpty(token, "token cannot be null or empty");
        emailRequest = new zzcr(token, actionCodeSettings);
    }

    @Override
    public final String getOperationName() {
        return "sendEmailVerification";
    }

    @Override
    public final TaskApiCall<AuthClient, Void> createTask() {
        return TaskApiCall.<AuthClient, Void>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(refreshRequired ? null : new Feature[]{zze.zzf})
                .run((client, source) -> {
                    resultCallback = new TaskResultCallback<>(this, source);
                    boolean skipFeatureCheck = this.refreshRequired;
                    AuthService service = client.getService();
                    if (skipFeatureCheck) {
                        // On the refresh path the token and the request's other part go to a
                        // separate service method.
                        service.sendEmailVerification(emailRequest.getToken(), emailRequest.zzdj(), callbackImpl);
                    } else {
                        service.sendRequest(emailRequest, callbackImpl);
                    }
                }).build();
    }

    @Override
    public final void execute() {
        // The result type is Void, so success completes with null.
        setResult(null);
    }
}
