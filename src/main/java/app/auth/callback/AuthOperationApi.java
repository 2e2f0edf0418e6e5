package app.auth.callback;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;

/**
 * An auth operation that can be run as a {@link TaskApiCall}.
 */
public interface AuthOperationApi<A extends Api.AnyClient, ResultT> {
    /** Creates the actual {@link TaskApiCall} given an auth client */
    TaskApiCall<A, ResultT> createTask();

    /** The name of the operation. */
    String getOperationName();

    /** Sets the refresh flag and returns this operation. */
    AuthOperationApi<A, ResultT> forceRefresh();
}
