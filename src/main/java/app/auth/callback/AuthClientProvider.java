/*
 * Declares the auth API to the Play services client framework. API ties together the name, a
 * builder and CLIENT_KEY, and the builder makes an AuthServiceClient for the given options. The
 * options are only a project id, and equals and hashCode use nothing else, so two providers for
 * the same project count as the same options.
 */
package app.auth.callback;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The auth API and its options: the sign-in project the in-app auth service serves. Clients built
 * for equal options are shared.
 */
public final class AuthClientProvider implements Api.ApiOptions.HasOptions {

    public static final Api.ClientKey<AuthServiceClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<AuthClientProvider> API = new Api<>("InternalFirebaseAuth.FIREBASE_AUTH_API",
            new Api.AbstractClientBuilder<AuthServiceClient, AuthClientProvider>() {
                @Override
                public AuthServiceClient buildClient(Context context, Looper looper, ClientSettings settings,
                        AuthClientProvider options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    AuthServiceClient client = new AuthServiceClient(context, options);
                    // Kept so the client can report onConnected later from getRemoteService; the
                    // failure listener is not kept.
                    client.connectionCallbacks = callbacks;
                    return client;
                }
            }, CLIENT_KEY);

    public final String projectId;

    public AuthClientProvider(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public boolean equals(Object other) {
        // projectId must not be null, or equals and hashCode throw.
        return other instanceof AuthClientProvider && projectId.equals(((AuthClientProvider) other).projectId);
    }

    @Override
    public int hashCode() {
        return projectId.hashCode();
    }
}
