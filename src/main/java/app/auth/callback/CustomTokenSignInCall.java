package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdd;
import com.google.android.gms.internal.firebase_auth.zze;

import android.support.annotation.Nullable;

import app.auth.phone.UserResult;
import app.auth.phone.AuthResultImpl;
import app.auth.phone.SignInCallback;
import auth.model.AuthResult;

/**
 * Signs in a user with the custom token using the specified arguments and calls to the
 * {@link SignInCallback} to communicate the result.
 */
@VisibleForTesting
public final class CustomTokenSignInCall extends AuthOperation<AuthResult, SignInCallback> {

    public final zzdd request;

    /**
     * Constructs an instance of <i>CustomTokenSignInCall</i> with the specified parameters.
     *
     * @param token    the custom token
     * @param tenantId the tenant ID
     */
    public CustomTokenSignInCall(String token, 
    					 @Nullable String tenantId) {
        super(2);
        // Null and empty tokens fail here, before any request exists. The tenant ID may be null.
        Preconditions.checkNotEmpty(token, "token cannot be null or empty");
        this.request = new zzdd(token, tenantId);
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> createTask() {
        return TaskApiCall.<AuthClient, AuthResult>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(refreshRequired ? null : new Feature[]{zze.zzf})
                .run((client, completionSource) -> {
                	// Set for this run before the service is called.
                	this.resultCallback = new TaskResultCallback<>(this, completionSource);
               
                	if (refreshRequired) {
                		// The legacy path sends only the token, so the tenant ID is not sent on
                		// this path.
                		client.getService().signInWithCustomToken(request.getToken(), this.callbackImpl);
                	} else {
                		client.getService().sendRequest(request, this.callbackImpl);
                	}
                })
                .build();
    }

    @Override
    public final String getOperationName() {
        return "signInWithCustomToken";
    }

    @Override
    public final void execute() {
    	UserResult result = AuthOperations.buildUserResult(firebaseApp, userResponse);
        // cache the profile and build the success object for the callback
        callback.onSuccess(tokenResponse, result);
        // The profile is cached before the success result is set, so the cache is updated before
        // the caller learns of success.
        setResult(new AuthResultImpl(result));
    	}
}
