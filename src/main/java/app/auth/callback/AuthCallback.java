package app.auth.callback;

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
 * The auth service's reply to one call: passes each outcome of the request layer to the caller's
 * AuthCallbacks under the reply it expects.
 */
public final class AuthCallback {

    public final AuthCallbacks callbacks;

    public AuthCallback(AuthCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Reply {
        void send() throws RemoteException;
    }

    /** A caller that is gone can take no reply. */
    private static void send(Reply reply) {
        try {
            reply.send();
        } catch (RemoteException ignored) {
        }
    }

    public void onFailure(Status status) {
        send(() -> callbacks.onStatusError(status));
    }

    public void onSuccess(zzdz failedLink) {
        send(() -> callbacks.onAccountLinked(failedLink));
    }

    public void onSuccess(zzfd codeInfo) {
        send(() -> callbacks.onAccountInfo(codeInfo));
    }

    public void onSecondFactor(zzeb secondFactor) {
        send(() -> callbacks.onRequiresSecondFactor(secondFactor));
    }

    public void onAccountInfo(zzec providers) {
        send(() -> callbacks.onSecondFactor(providers));
    }

    public void onTokenSuccess(zzes token) {
        send(() -> callbacks.onTokenSuccess(token));
    }

    public void saveUser(zzes token, zzem user) {
        send(() -> callbacks.onSignInSuccess(token, user));
    }

    public void onEmail(String email) {
        send(() -> callbacks.onPendingToken(email));
    }

    public void onEmailSent() {
        send(callbacks::onCancel);
    }

    public void onComplete() {
        send(callbacks::onComplete);
    }

    public void onCompleteNoResult() {
        send(callbacks::onCompleteNoResult);
    }

    public void onCodeSent(String verificationId) {
        send(() -> callbacks.onCodeSent(verificationId));
    }

    public void onVerificationCompleted(ListenerCallback credential) {
        send(() -> callbacks.onListenerResult(credential));
    }

    public void onCodeTimeout(String verificationId) {
        send(() -> callbacks.onProviderAction(verificationId));
    }
}
