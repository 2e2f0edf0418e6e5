package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcz;
import com.google.android.gms.internal.firebase_auth.zze;

import app.auth.phone.UserResult;
import app.auth.phone.AuthResultImpl;
import app.auth.phone.SignInCallback;
import auth.model.AuthResult;

import android.support.annotation.Nullable;

/**
 * Signs in a user anonymously using the specified arguments and calls to the {@link SignInCallback} to
 * communicate the result.
 */
@VisibleForTesting
public final class SignInAnonymouslyCall extends AuthOperation<AuthResult, SignInCallback> {

    @Nullable
    public final zzcz request;

    /**
     * Constructs an instance of <i>SignInAnonymouslyCall</i> with the specified parameters.
     *
     * @param tenantId the tenant ID
     */
    public SignInAnonymouslyCall(@Nullable String tenantId) {
        super(2);
        // A null tenant ID is passed through as is. The request is built once here and reused by
        // every run of the API call.
        this.request = new zzcz(tenantId);
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
    	// In fallback mode no feature is required, so the call is not held back by that feature.
    	// Auto-resolution is off either way, so a missing feature is not resolved for the caller.
    	return TaskApiCall.<AuthClient, AuthResult>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(refreshRequired ? null : new Feature[]{zze.zzf})
                .run((client, completionSource) -> {
                	// Set for this run before the service is called.
                	this.resultCallback = new TaskResultCallback<>(this, completionSource);
               
                	if (refreshRequired) {
                		// The legacy path sends no request object, so a tenant ID given to the
                		// constructor is not sent on this path.
                		client.getService().sendRequest(this.callbackImpl);
                	} else {
                		client.getService().sendRequest(request, this.callbackImpl);
                	}
                })
                .build();
    }

    @Override
    public final String getOperationName() {
        return "signInAnonymously";
    }
    
    /**
     * Caches the user and calls to the provided callback for the successful sign in result.
     */
    @Override
    public final void execute() {
    	UserResult result = AuthOperations.buildUserResult(firebaseApp, userResponse);
        // cache the profile and build the success object for the callback
        callback.onSuccess(tokenResponse, result);
        setResult(new AuthResultImpl(result));
    	}
}
