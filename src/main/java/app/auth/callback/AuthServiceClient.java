/*
 * Connects to an auth service in the same process instead of binding to another app. connect
 * builds an AuthServiceImpl over an AccountRequests and an AuthApiClient for the options' project
 * id, then reports a successful binding at once. The framework then calls getRemoteService, which
 * tells the stored connection callbacks that the client is connected. Before connect, and after
 * disconnect clears the binder, getService throws DeadObjectException; isConnecting is never true,
 * so there is no in-between state.
 */
package app.auth.callback;

import android.content.Context;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.internal.firebase_auth.zze;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

/**
 * The auth client: connecting binds it to the in-app auth service, and getService() turns that
 * binder into the service the AIDL way (the local service itself, or a proxy for a remote one).
 */
public final class AuthServiceClient implements AuthClient {

    public static final String DESCRIPTOR = "com.google.firebase.auth.api.internal.IFirebaseAuthService";

    public final Context context;
    public final AuthClientProvider options;
    /**
     * The service binder. Null means disconnected, and isConnected, getService and
     * getServiceBrokerBinder all read it.
     */
    public IBinder service;
    /** Told once the service is reached, so calls queued while (re)connecting run. */
    public GoogleApiClient.ConnectionCallbacks connectionCallbacks;

    public AuthServiceClient(Context context, AuthClientProvider options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public AuthService getService() throws DeadObjectException {
        // Read once into a local, so a disconnect cannot null it between the check and the use.
        IBinder binder = service;
        if (binder == null) {
            throw new DeadObjectException();
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // When the binder answers queryLocalInterface with an AuthService, that object is used
        // directly with no parceling; otherwise each call goes through a FirebaseAuthServiceProxy.
        return local instanceof AuthService ? (AuthService) local : new FirebaseAuthServiceProxy(binder);
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // Each connect builds a new service and request layer, dropping anything the previous ones
        // held.
        service = new AuthServiceImpl(new AccountRequests(new AuthApiClient(options.projectId, context),
                new AuthSettings(true), new FeatureFlags(true)));
        // Binding is reported as successful at once; nothing is bound asynchronously.
        callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
    }

    @Override
    public void disconnect() {
        service = null;
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        // Null when the client was built other than through AuthClientProvider's builder; then
        // nobody is told.
        if (connectionCallbacks != null) {
            connectionCallbacks.onConnected(null);
        }
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        callbacks.onSignOutComplete();
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        // The broker binder is the service binder itself, so it is null while disconnected.
        return service;
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public String getEndpointPackageName() {
        return AuthServiceClient.class.getPackage().getName();
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[] {zze.zzf};
    }
}
