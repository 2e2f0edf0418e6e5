/*
 * Builds the operation reported as "unlinkEmailCredential". createTask wraps an
 * UnlinkEmailExecutor bound to this operation in a Play services TaskApiCall, and execute later
 * turns the stored firebaseApp and userResponse into a user result. That result goes to the
 * sign-in callback and, wrapped, to the task.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zze;

import auth.model.AuthResult;

import app.auth.phone.SignInCallback;
import app.auth.phone.UserResult;
import app.auth.phone.AuthResultImpl;

@VisibleForTesting
public final class UnlinkEmailCall extends AuthOperation<AuthResult, SignInCallback> {
    public UnlinkEmailCall() {
        super(2);
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        // No feature is required when refreshRequired is set, otherwise zze.zzf is declared, and
        // auto-resolution of a missing feature stays off.
        return TaskApiCall.<AuthClient, AuthResult>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(this.refreshRequired ? null : new Feature[]{zze.zzf}).run(new UnlinkEmailExecutor(this)).build();
    }

    @Override
    public final String getOperationName() { return "unlinkEmailCredential"; }

    @Override
    public final void execute() {
        // The same user goes to the sign-in callback with its token and, wrapped, to the
        // task.
        UserResult result = AuthOperations.buildUserResult(this.firebaseApp, this.userResponse);

        // The sign-in callback is told first, so it sees the token and user before the task result
        // is set.
        callback.onSuccess(this.tokenResponse, result);
        setResult(new AuthResultImpl(result));
    }
}
