/*
 * Client side of the remote callbacks interface. Each callbacks method fills a parcel obtained
 * from zza() and hands it to zzb with a fixed transaction code, 1 to 15, one code per method. The
 * receiving side picks the method by that code and reads the values back in the order they were
 * written, so changing a code or the write order breaks delivery. Methods with no values send the
 * empty parcel as it is, and the three string-only replies share sendString.
 */
package app.auth.callback;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzb;
import com.google.android.gms.internal.firebase_auth.zzd;
import com.google.android.gms.internal.firebase_auth.zzdz;
import com.google.android.gms.internal.firebase_auth.zzeb;
import com.google.android.gms.internal.firebase_auth.zzec;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfd;

import auth.model.ListenerCallback;

/**
 * Sends each reply to a remote callbacks binder, one way, under the code AuthCallbacksStub reads it
 * by, with the values in the order it reads them.
 */
public final class AuthCallbacksProxy extends zzb implements AuthCallbacks {

    public AuthCallbacksProxy(IBinder binder) {
        // The interface descriptor; by the AIDL convention the receiver checks it against its own,
        // so the string must stay identical on both sides.
        super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }

    @Override
    public void onTokenSuccess(zzes response) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, response);
        zzb(1, parcel);
    }

    @Override
    public void onSignInSuccess(zzes tokenResponse, zzem userResponse) throws RemoteException {
        Parcel parcel = zza();
        // Token first, then user; the receiver reads them in this order.
        zzd.zza(parcel, tokenResponse);
        zzd.zza(parcel, userResponse);
        zzb(2, parcel);
    }

    @Override
    public void onProviders(zzec response) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, response);
        zzb(3, parcel);
    }

    @Override
    public void onActionCodeInfo(zzfd response) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, response);
        zzb(4, parcel);
    }

    @Override
    public void onStatusError(Status status) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, status);
        zzb(5, parcel);
    }

    @Override
    public void onComplete() throws RemoteException {
        // No payload: the code alone carries the outcome.
        zzb(6, zza());
    }

    @Override
    public void onEmailSent() throws RemoteException {
        zzb(7, zza());
    }

    @Override
    public void onEmail(String value) throws RemoteException {
        // Emails and verification ids travel as plain strings rather than parcelables.
        sendString(8, value);
    }

    @Override
    public void onCodeSent(String verificationId) throws RemoteException {
        sendString(9, verificationId);
    }

    @Override
    public void onVerificationCompleted(ListenerCallback credential) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, credential);
        zzb(10, parcel);
    }

    @Override
    public void onCodeTimeout(String verificationId) throws RemoteException {
        sendString(11, verificationId);
    }

    @Override
    public void onFailureWithCredential(Status status, ListenerCallback credential) throws RemoteException {
        // Status first, then credential, the one reply that carries two different kinds of value.
        Parcel parcel = zza();
        zzd.zza(parcel, status);
        zzd.zza(parcel, credential);
        zzb(12, parcel);
    }

    @Override
    public void onCompleteNoResult() throws RemoteException {
        zzb(13, zza());
    }

    @Override
    public void onLinkFailure(zzdz response) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, response);
        zzb(14, parcel);
    }

    @Override
    public void onRequiresSecondFactor(zzeb response) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, response);
        zzb(15, parcel);
    }

    /**
     * Shared by codes 8, 9 and 11; writeString accepts null, which the receiver reads back as
     * null.
     */
    private void sendString(int code, String value) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(value);
        zzb(code, parcel);
    }
}
