/*
 * Declares the callbacks a remote auth service uses to report each outcome of a request: provider
 * lists, an email, sent or timed-out verification codes, credentials, action-code info,
 * second-factor responses, tokens with user data, and failures as a Status. Because it extends
 * IInterface, every method declares RemoteException, so a call may cross a process boundary and
 * fail there.
 */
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

public interface AuthCallbacks extends IInterface {

    void onProviders(zzec providers) throws RemoteException;

    void onComplete() throws RemoteException;

    void onEmail(String email) throws RemoteException;

    void onEmailSent() throws RemoteException;

    void onVerificationCompleted(ListenerCallback credential) throws RemoteException;

    void onActionCodeInfo(zzfd codeInfo) throws RemoteException;

    void onCodeTimeout(String verificationId) throws RemoteException;

    void onLinkFailure(zzdz failedLink) throws RemoteException;

    void onRequiresSecondFactor(zzeb response) throws RemoteException;

    void onCompleteNoResult() throws RemoteException;

    void onStatusError(Status status) throws RemoteException;

    /**
     * Failure that still carries a credential, so the caller gets both the Status and the
     * credential in one call.
     */
    void onFailureWithCredential(Status status, ListenerCallback credential) throws RemoteException;

    void onCodeSent(String verificationId) throws RemoteException;

    /**
     * Success delivers the token response and the user response together in a single call.
     */
    void onSignInSuccess(zzes tokenResponse, zzem userResponse) throws RemoteException;

    void onTokenSuccess(zzes token) throws RemoteException;
}
