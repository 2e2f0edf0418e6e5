/*
 * Wraps the caller's AuthCallbacks so the request layer can answer with plain method calls. Each
 * method forwards one outcome to the matching callbacks method, renaming where names differ:
 * onFailure to onStatusError, onSecondFactor to onRequiresSecondFactor, and saveUser to
 * onSignInSuccess. Every delivery goes through send, which swallows a RemoteException so a failed
 * delivery never reaches the request layer.
 */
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

    /**
     * One deferred delivery; each lambda here captures its reply values, so send can run any of
     * them inside a single try block.
     */
    public interface Reply {
        void send() throws RemoteException;
    }

    /** A caller that is gone can take no reply. */
    private static void send(Reply reply) {
        try {
            // Runs once; a delivery that fails is not retried or reported anywhere else.
            reply.send();
        } catch (RemoteException ignored) {
        }
    }

    public void onFailure(Status status) {
        send(() -> callbacks.onStatusError(status));
    }

    public void onLinkFailure(zzdz failedLink) {
        send(() -> callbacks.onLinkFailure(failedLink));
    }

    public void onActionCodeInfo(zzfd codeInfo) {
        send(() -> callbacks.onActionCodeInfo(codeInfo));
    }

    public void onSecondFactor(zzeb secondFactor) {
        send(() -> callbacks.onRequiresSecondFactor(secondFactor));
    }

    public void onProviders(zzec providers) {
        send(() -> callbacks.onProviders(providers));
    }

    public void onTokenSuccess(zzes token) {
        send(() -> callbacks.onTokenSuccess(token));
    }

    /**
     * Sends the token and the user together as a single sign-in success; nothing is stored here.
     */
    public void saveUser(zzes token, zzem user) {
        send(() -> callbacks.onSignInSuccess(token, user));
    }

    public void onEmail(String email) {
        send(() -> callbacks.onEmail(email));
    }

    public void onEmailSent() {
        send(callbacks::onEmailSent);
    }

    public void onComplete() {
        send(callbacks::onComplete);
    }

    /**
     * Kept apart from onComplete because the proxy sends it under its own transaction code.
     */
    public void onCompleteNoResult() {
        send(callbacks::onCompleteNoResult);
    }

    public void onCodeSent(String verificationId) {
        send(() -> callbacks.onCodeSent(verificationId));
    }

    public void onVerificationCompleted(ListenerCallback credential) {
        send(() -> callbacks.onVerificationCompleted(credential));
    }

    public void onCodeTimeout(String verificationId) {
        send(() -> callbacks.onCodeTimeout(verificationId));
    }
}
