package app.auth.callback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zze;

import app.auth.phone.DeleteCallback;

/**
 * Deletes a user and then calls to the {@link DeleteCallback} to communicate the result.
 */
@VisibleForTesting
public final class DeleteUserCall extends AuthOperation<Void, DeleteCallback> {

	// No internal state
	
    /**
     * Constructs an instance of <i>DeleteUserCall</i>.
     */
    public DeleteUserCall() {
        super(5);
    }

    @Override
    public final TaskApiCall<AuthClient, Void> createTask() {
    	return TaskApiCall.<AuthClient, Void>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(refreshRequired ? null : new Feature[]{zze.zzf})
                .run(new DeleteUserExecutor(this))
                .build();
    }

    @Override
    public final String getOperationName() {
        return "delete";
    }
    
    @Override
    public final void execute() {
        // clear the cache
        callback.onDeleted();
         // Set only after the cache is cleared, so success is reported only once the cache is
         // empty.
         setResult(null);
    	}

}
