/*
 * Works like the provider lookup but asks for sign-in methods. The email and the unchecked tenant
 * id go out in one request, and execute turns the methods list of providersResponse into a result
 * exposing that list.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzbx;

import java.util.List;

import app.auth.phone.SignInCallback;
import auth.model.SignInMethodsResult;

/**
 * Fetches the sign-in methods an email can use.
 */
public final class FetchSignInMethodsCall extends AuthOperation<SignInMethodsResult, SignInCallback> {

    public final String email;
    public final String tenantId;

    public FetchSignInMethodsCall(String email, String tenantId) {
        super(3);
        // A null or empty email throws before any request is built.
        this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.tenantId = tenantId;
    }

    @Override
    public final TaskApiCall<AuthClient, SignInMethodsResult> createTask() {
        return requestTask(service -> service.sendRequest(new zzbx(email, tenantId), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "fetchSignInMethodsForEmail";
    }

    @Override
    public final void execute() {
        // Captured in a local so the result lambda keeps this list.
        List<String> methods = providersResponse.getSignInMethods();
        setResult(() -> methods);
    }
}
