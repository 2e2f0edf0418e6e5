package app.auth.callback;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzdz;
import com.google.android.gms.internal.firebase_auth.zzeb;
import com.google.android.gms.internal.firebase_auth.zzec;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfd;

import auth.model.ListenerCallback;

/**
 * Callback surface for auth service replies. Every method may throw RemoteException because, as an
 * IInterface, an implementation can sit across a Binder boundary.
 */
public interface AuthCallbacks extends IInterface {

    void onAccountInfo(zzec response) throws RemoteException;

    void onComplete() throws RemoteException;

    void onEmail(String email) throws RemoteException;

    void onEmailVerified() throws RemoteException;

    void onListenerResult(ListenerCallback response) throws RemoteException;

    void onProfile(zzfd response) throws RemoteException;

    void onProviderId(String providerId) throws RemoteException;

    void onRefresh(zzdz response) throws RemoteException;

    void onSecondFactor(zzeb response) throws RemoteException;

    void onSignOut() throws RemoteException;

    void onStatus(Status message) throws RemoteException;

    void onStatusResult(Status message, ListenerCallback response) throws RemoteException;

    void onToken(String response) throws RemoteException;

    /**
     * The token and the user record arrive together in one call rather than through two separate
     * replies.
     */
    void onTokenAndUser(zzes tokenResponse, zzem userResponse) throws RemoteException;

    void onTokenResult(zzes response) throws RemoteException;
}
