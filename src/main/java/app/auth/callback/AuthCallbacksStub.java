/*
 * Decodes incoming binder transactions for the callbacks interface and forwards each one to the
 * matching AuthCallbacks method, reading its arguments from the Parcel. Codes 1 to 15 are handled
 * and return true; any other code returns false without reading the data.
 */
package app.auth.callback;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zza;
import com.google.android.gms.internal.firebase_auth.zzd;
import com.google.android.gms.internal.firebase_auth.zzdz;
import com.google.android.gms.internal.firebase_auth.zzeb;
import com.google.android.gms.internal.firebase_auth.zzec;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfd;

import auth.model.ListenerCallback;

public abstract class AuthCallbacksStub extends zza implements AuthCallbacks {
    public AuthCallbacksStub() {
        // The interface descriptor handed to the zza base class.
        super("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }

    // Maps binder transaction codes to the callback methods
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each case reads the Parcel in the order the sender wrote it; reading in another order
        // would mis-decode the arguments.
        switch (code) {
            case 1:
                onTokenSuccess(zzd.zza(data, zzes.CREATOR));
                break;
            case 2:
                // The token response is read first and the user response second.
                onSignInSuccess(zzd.zza(data, zzes.CREATOR), zzd.zza(data, zzem.CREATOR));
                break;
            case 3:
                onProviders(zzd.zza(data, zzec.CREATOR));
                break;
            case 4:
                onActionCodeInfo(zzd.zza(data, zzfd.CREATOR));
                break;
            case 5:
                // Code 5 carries only a Status; AuthCallbackImpl fails the operation with it
                // unless the operation is type 8.
                onStatusError(zzd.zza(data, Status.CREATOR));
                break;
            case 6:
                onComplete();
                break;
            case 7:
                onEmailSent();
                break;
            case 8:
                // Codes 8, 9 and 11 carry a plain string rather than a parcelable.
                onEmail(data.readString());
                break;
            case 9:
                onCodeSent(data.readString());
                break;
            case 10:
                onVerificationCompleted(zzd.zza(data, ListenerCallback.CREATOR));
                break;
            case 11:
                onCodeTimeout(data.readString());
                break;
            case 12:
                // The Status is read first, then the credential.
                onFailureWithCredential(zzd.zza(data, Status.CREATOR), zzd.zza(data, ListenerCallback.CREATOR));
                break;
            case 13:
                onCompleteNoResult();
                break;
            case 14:
                onLinkFailure(zzd.zza(data, zzdz.CREATOR));
                break;
            case 15:
                onRequiresSecondFactor(zzd.zza(data, zzeb.CREATOR));
                break;
            default:
                // Unknown codes return false and leave data unread; no case writes to reply.
                return false;
        }
        return true;
    }
}
