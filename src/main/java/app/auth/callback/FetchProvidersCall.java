/*
 * Sends the email and the unchecked tenant id as one request. After the reply arrives, execute
 * reads the provider list from providersResponse and completes the operation with a result whose
 * only content is that list.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzbv;

import java.util.List;

import app.auth.phone.SignInCallback;
import auth.model.ProviderQueryResult;

/**
 * Fetches the providers an email is registered with.
 */
public final class FetchProvidersCall extends AuthOperation<ProviderQueryResult, SignInCallback> {

    public final String email;
    public final String tenantId;

    public FetchProvidersCall(String email, String tenantId) {
        super(3);
        this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.tenantId = tenantId;
    }

    @Override
    public final TaskApiCall<AuthClient, ProviderQueryResult> createTask() {
        return requestTask(service -> service.sendRequest(new zzbv(email, tenantId), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "fetchProvidersForEmail";
    }

    @Override
    public final void execute() {
        // Read once into a local so the result lambda returns this list even if providersResponse
        // is later replaced.
        List<String> providers = providersResponse.getProviders();
        setResult(() -> providers);
    }
}
