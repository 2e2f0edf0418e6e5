/*
 * Builds the task that applies an action code on the remote auth service, choosing between the
 * typed applyActionCode call and its deprecated string form by refreshRequired. The constructor
 * rejects an empty code and packs the code and the optional tenant id into one request. createTask
 * registers a TaskResultCallback before it calls the service, and execute completes the operation
 * with a null result because the call yields no value.
 */
package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzbn;
import com.google.android.gms.internal.firebase_auth.zze;

import android.support.annotation.Nullable;

import app.auth.phone.SignInCallback;

@VisibleForTesting
public final class ApplyActionCodeCall extends AuthOperation<Void, SignInCallback> {
    public final zzbn request;

    public ApplyActionCodeCall(String code, @Nullable String tenantId) {
        super(7);
        // Throws on a null or empty code here, so no task is ever built for it; tenantId may be
        // null.
        Preconditions.checkNotEmpty(code, "code cannot be null or empty");
        request = new zzbn(code, tenantId);
    }

    @Override
    public final TaskApiCall<AuthClient, Void> createTask() {
        // In refreshRequired mode no feature is declared, otherwise zze.zzf must be present, and
        // auto-resolution of missing features stays off.
        return TaskApiCall.<AuthClient, Void>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(this.refreshRequired ? null : new Feature[]{zze.zzf})
                .run((authClient, taskCompletionSource) -> {
                    // The pending callback must exist before the remote call, because replies come
                    // back through this.callbackImpl.
                    this.resultCallback = new TaskResultCallback<>(this, taskCompletionSource);
                    boolean legacy = this.refreshRequired;
                    AuthService service = authClient.getService();

                    // Legacy mode passes only the bare code to the deprecated call.
                    if (legacy) {
                        service.applyActionCodeDeprecated(request.zzcn(), this.callbackImpl);
                        return;
                    }

                    service.applyActionCode(request, this.callbackImpl);
                }).build();
    }

    @Override
    public final String getOperationName() { return "applyActionCode"; }

    @Override
    public final void execute() { setResult(null); }
}
