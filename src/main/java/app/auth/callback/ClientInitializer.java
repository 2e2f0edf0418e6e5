/*
 * Builds a new API client on each call from the stored provider and context, so a client is made
 * only when call() runs. Each client pairs the provider with AuthClientProvider.API and a fresh
 * ApiExceptionMapper.
 */
package app.auth.callback;

import android.content.Context;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

import java.util.concurrent.Callable;

/**
 * Creates the auth API client for the given options.
 */
public final class ClientInitializer implements Callable<AuthGoogleApi<AuthClientProvider>> {

    public final AuthClientProvider clientProvider;
    public final Context context;

    public ClientInitializer(AuthClientProvider clientProvider, Context context) {
        this.clientProvider = clientProvider;
        this.context = context;
    }

    @Override
    public AuthGoogleApi<AuthClientProvider> call() {
        return new AuthGoogleApi<>(context, AuthClientProvider.API, clientProvider, new ApiExceptionMapper());
    }
}
