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

import auth.model.AuthUser;

import app.auth.phone.CredentialRequests;
import app.auth.phone.SignInCallback;
import auth.model.AuthCredential;

/**
 * Re-authenticates the current user and calls to the {@link SignInCallback} to communicate the
 * result.
 */
@VisibleForTesting
public final class ReauthenticateCall extends AuthOperation<Void, SignInCallback> {

    public final zzdb request;

    /**
     * Constructs an instance of <i>ReauthenticateCall</i> with the specified parameters.
     *
     * @param credential the credential
     * @param tenantId   the tenant ID
     */
    public ReauthenticateCall(AuthCredential credential,
                       @Nullable String tenantId) {
        super(2);
        // Checked first, because the credential is turned into the request right away.
        Preconditions.checkNotNull(credential, "credential cannot be null");
        // Built once with zzp(false) applied. Both the legacy and the current path send data taken
        // from this request.
        zzfm verifyAssertion = CredentialRequests.fromCredential(credential, tenantId)
                .zzp(false);
        this.request = new zzdb(verifyAssertion);
    }

    @Override
    public final TaskApiCall<AuthClient, Void> createTask() {
         return TaskApiCall.<AuthClient, Void>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(refreshRequired ? null : new Feature[]{zze.zzf})
                .run((client, completionSource) -> {
                	this.resultCallback = new TaskResultCallback<>(this, completionSource);
               
                	if (refreshRequired) {
                		client.getService().sendRequest(request.zzdh(), this.callbackImpl);
                	} else {
                		client.getService().sendRequest(request, this.callbackImpl);
                	}
                })
                .build();
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithCredential";
    }
    
    @Override
    public final void execute() {
    	AuthUser authUser = AuthOperations.buildUserResult(firebaseApp, userResponse);
	    // Succeeds only when the returned user's ID matches the current user's ID,
	    // ignoring case. Only then is the user cached. A mismatch leaves the cache untouched and
	    // fails with status 17024.
	    if (currentUser.getUid().equalsIgnoreCase(authUser.getUid())){
	    	callback.onSuccess(tokenResponse, authUser);
	        // return the success result
	        setResult(null);  
	    }else {
	        // return a failed status since the IDs differ
	        setFailure(new Status(17024));
	    }
    	}
}
