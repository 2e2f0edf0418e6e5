package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcz;
import com.google.android.gms.internal.firebase_auth.zze;

import app.auth.phone.ProfileResult;
import app.auth.phone.ProfileSuccess;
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
    public final TaskApiCall<AuthClient, AuthResult> createApiCall() {
    	// In fallback mode no feature is required, so the call is not held back by that feature.
    	// Auto-resolution is off either way, so a missing feature is not resolved for the caller.
    	return TaskApiCall.builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(useFallback ? null : new Feature[]{zze.zzf})
                .run((client, completionSource) -> {
                	// Set for this run before the service is called.
                	this.callback = new OperationCallback<>(this, completionSource);
               
                	if (useFallback) {
                		// The legacy path sends no request object, so a tenant ID given to the
                		// constructor is not sent on this path.
                		client.getService().signInAnonymouslyLegacy(this.completionSource);
                	} else {
                		client.getService().signInAnonymously(request, this.completionSource);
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
    public final void finish() {
    	ProfileResult result = AuthOperations.createResult(firebaseApp, authInput);
        // cache the profile and build the success object for the callback
        userCache.save(user, result);
        setResult(new ProfileSuccess(result));
    	}
}
