package app.auth.callback;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs auth operations through the auth API client: submit as a write, submitApi as a read.
 * Either way the operation's task call runs against the connected AuthClient.
 */
public abstract class AbstractAuthOperations {

    public abstract Future<AuthGoogleApi<AuthClientProvider>> getClientFuture();

    public final <ResultT> Task<ResultT> submit(AuthOperationApi<AuthClient, ResultT> operation) {
        return getClient().doWrite(operation.createTask());
    }

    public final <ResultT> Task<ResultT> submitApi(AuthOperationApi<AuthClient, ResultT> operation) {
        return getClient().doRead(operation.createTask());
    }

    private AuthGoogleApi<AuthClientProvider> getClient() {
        try {
            return getClientFuture().get();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException("The auth client could not be created", e);
        }
    }
}
