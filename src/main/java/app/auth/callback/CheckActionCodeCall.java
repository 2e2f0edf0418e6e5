package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzbt;
import com.google.android.gms.internal.firebase_auth.zze;

import auth.model.ActionCodeResult;

import android.support.annotation.Nullable;

import app.auth.phone.ActionCodeInfo;
import app.auth.phone.SignInCallback;

@VisibleForTesting
public final class CheckActionCodeCall extends AuthOperation<ActionCodeResult, SignInCallback> {
    public final zzbt request;

    public CheckActionCodeCall(String code, @Nullable String tenantId) {
        super(4);
        // Rejects a null or empty code before any request is built. tenantId may be null.
        Preconditions.checkNotEmpty(code, "code cannot be null or empty");
        this.request = new zzbt(code, tenantId);
    }

    @Override
    public final TaskApiCall<AuthClient, ActionCodeResult> createTask() {
        return TaskApiCall.<AuthClient, ActionCodeResult>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(this.refreshRequired ? null : new Feature[]{zze.zzf})
                .run((authClient, taskCompletionSource) -> {
                    // The pending callback must exist before the remote call, because replies come
                    // back through this.callbackImpl.
                    this.resultCallback = new TaskResultCallback<>(this, taskCompletionSource);
                    boolean legacy = this.refreshRequired;
                    AuthService service = authClient.getService();

                    // Legacy mode passes only the bare code to the deprecated call.
                    if (legacy) {
                        service.checkActionCodeDeprecated(request.zzcn(), this.callbackImpl);
                        return;
                    }

                    // The full request is passed, so the tenant id reaches the service as well.
                    service.checkActionCode(request, this.callbackImpl);
                }).build();
    }

    @Override
    public final String getOperationName() { return "checkActionCode"; }

    @Override
    public final void execute() {
        // Wraps the actionCodeInfo field, which this class never assigns. It must already be set when
        // execute runs.
        setResult(new ActionCodeInfo(this.actionCodeInfo));
    }
}
