/*
 * Receives the decoded callbacks for one AuthOperation and records each payload in that
 * operation's fields before signalling it. Success callbacks end with
 * AuthOperation.notifyCompletion and failure callbacks end with setFailure. The type 8 phone
 * verification callbacks instead post an event to the operation's executor through dispatch, and
 * do not complete the operation. The operation is the only state here, and in every method its
 * fields are written before the signal that follows. handleResult gathers the two failures that
 * carry a credential.
 */
package app.auth.callback;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdz;
import com.google.android.gms.internal.firebase_auth.zzeb;
import com.google.android.gms.internal.firebase_auth.zzec;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfd;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

import auth.model.ListenerCallback;
import auth.model.AuthCredential;

/**
 * Binder callbacks for one AuthOperation. Most methods first check the operation's responseType; a
 * mismatch throws IllegalStateException. Response types are not transaction codes: onComplete
 * (code 6) requires type 5, and onEmail (code 8) requires type 7.
 */
@VisibleForTesting
public final class AuthCallbackImpl extends AuthCallbacksStub {
    /**
     * The single operation this instance reports to; its responseType decides which callbacks are
     * accepted.
     */
    public final AuthOperation<?, ?> operation;

    public AuthCallbackImpl(AuthOperation<?, ?> authOperation) {
        this.operation = authOperation;
    }

    /**
     * The error, credential, email and token are stored before any failure is reported, so the
     * reauth callback and setFailure can read them.
     */
    public final void handleResult(Status status, AuthCredential credential, @Nullable String email, @Nullable String tenantId) {
        AuthOperation.setError(this.operation, status);
        this.operation.providerCredential = credential;
        this.operation.email = email;
        this.operation.replyTenantId = tenantId;
        // A reauth callback, when one is set, hears of the failure before the operation itself
        // fails; with none set, only setFailure runs.
        if (this.operation.reauthCallback != null) {
            this.operation.reauthCallback.onFailure(status);
        }
        this.operation.setFailure(status);
    }

    public final void dispatch(AuthEventListener event) {
        // Runs the event on the operation's executor instead of on the thread that delivered the
        // callback; here only the type 8 phone callbacks use it.
        this.operation.executor.execute(new PendingResultDispatcher(this, event));
    }

    @Override
    public final void onTokenSuccess(zzes firebaseTokenResponse) throws RemoteException {
        // The capacity 37 fits the 26 characters of "Unexpected response type: " plus 11 for the
        // longest int, -2147483648; it only sizes the buffer.
        Preconditions.checkState(this.operation.responseType == 1, new StringBuilder(37).append("Unexpected response type: ").append(this.operation.responseType).toString());
        this.operation.tokenResponse = firebaseTokenResponse;
        AuthOperation.notifyCompletion(this.operation);
    }

    @Override
    public final void onSignInSuccess(zzes firebaseTokenResponse, zzem userResponse) throws RemoteException {
        Preconditions.checkState(this.operation.responseType == 2, new StringBuilder(37).append("Unexpected response type: ").append(this.operation.responseType).toString());
        // Both responses are stored before completion is signalled, since
        // LinkEmailCredentialOperation.execute reads tokenResponse and userResponse.
        this.operation.tokenResponse = firebaseTokenResponse;
        this.operation.userResponse = userResponse;
        AuthOperation.notifyCompletion(this.operation);
    }

    @Override
    public final void onProviders(zzec providersResponse) throws RemoteException {
        // This message has no colon, so it is 25 characters, and 25 + 11 gives the capacity 36
        // used by the remaining checks.
        Preconditions.checkState(this.operation.responseType == 3, new StringBuilder(36).append("Unexpected response type ").append(this.operation.responseType).toString());
        this.operation.providersResponse = providersResponse;
        AuthOperation.notifyCompletion(this.operation);
    }

    @Override
    public final void onActionCodeInfo(@Nullable zzfd actionCodeInfo) throws RemoteException {
        Preconditions.checkState(this.operation.responseType == 4, new StringBuilder(36).append("Unexpected response type ").append(this.operation.responseType).toString());
        // A null action code info is allowed and is stored as is.
        this.operation.actionCodeInfo = actionCodeInfo;
        AuthOperation.notifyCompletion(this.operation);
    }

    @Override
    public final void onComplete() throws RemoteException {
        Preconditions.checkState(this.operation.responseType == 5, new StringBuilder(36).append("Unexpected response type ").append(this.operation.responseType).toString());
        AuthOperation.notifyCompletion(this.operation);
    }

    @Override
    public final void onEmailSent() throws RemoteException {
        Preconditions.checkState(this.operation.responseType == 6, new StringBuilder(36).append("Unexpected response type ").append(this.operation.responseType).toString());
        AuthOperation.notifyCompletion(this.operation);
    }

    @Override
    public final void onEmail(String email) throws RemoteException {
        Preconditions.checkState(this.operation.responseType == 7, new StringBuilder(36).append("Unexpected response type ").append(this.operation.responseType).toString());
        // The delivered email goes into accountEmail, not into email, which handleResult fills on
        // failures.
        this.operation.accountEmail = email;
        AuthOperation.notifyCompletion(this.operation);
    }

    @Override
    public final void onCodeSent(String verificationId) throws RemoteException {
        Preconditions.checkState(this.operation.responseType == 8, new StringBuilder(36).append("Unexpected response type ").append(this.operation.responseType).toString());
        // This does not complete the operation. Type 8 stays open for the later onVerificationCompleted,
        // onCodeTimeout or onStatusError callbacks.
        this.operation.verificationId = verificationId;
        // The event carries the same verificationId that was just stored.
        dispatch(new StringEventNotifier(this, verificationId));
    }

    @Override
    public final void onVerificationCompleted(ListenerCallback credential) throws RemoteException {
        Preconditions.checkState(this.operation.responseType == 8, new StringBuilder(36).append("Unexpected response type ").append(this.operation.responseType).toString());
        // Unlike onCodeSent, this marks the operation pending and in progress before the
        // credential is dispatched.
        AuthOperation.markPending(this.operation, true);
        this.operation.inProgress = true;
        dispatch(new ListenerCallbackEvent(this, credential));
    }

    @Override
    public final void onCodeTimeout(String verificationId) throws RemoteException {
        Preconditions.checkState(this.operation.responseType == 8, new StringBuilder(36).append("Unexpected response type ").append(this.operation.responseType).toString());
        // The id that comes with the timeout replaces any id that onCodeSent stored earlier.
        this.operation.verificationId = verificationId;
        AuthOperation.markPending(this.operation, true);
        this.operation.inProgress = true;
        dispatch(new ProviderAction(this, verificationId));
    }

    @Override
    public final void onStatusError(Status status) throws RemoteException {
        // onStatusError checks no response type. For type 8 the error is dispatched like the other
        // phone events, with inProgress false, and the operation is not failed here. Any other
        // type records the error and fails at once.
        if (this.operation.responseType == 8) {
            AuthOperation.markPending(this.operation, true);
            this.operation.inProgress = false;
            dispatch(new ErrorEvent(this, status));
            return;
        }
        AuthOperation.setError(this.operation, status);
        this.operation.setFailure(status);
    }

    @Override
    public final void onFailureWithCredential(Status status, ListenerCallback credential) throws RemoteException {
        // Only type 2 sign-in operations accept this; no email or tenant id comes with it, so both
        // are stored as null.
        Preconditions.checkState(this.operation.responseType == 2, new StringBuilder(36).append("Unexpected response type ").append(this.operation.responseType).toString());
        handleResult(status, credential, null, null);
    }

    @Override
    public final void onLinkFailure(zzdz linkStatusResponse) {
        // No response type is checked here. The status, the credential from zzdo(), the email and
        // zzba() are handed on, and the last is stored as replyTenantId.
        handleResult(linkStatusResponse.getStatus(), linkStatusResponse.zzdo(), linkStatusResponse.getEmail(), linkStatusResponse.zzba());
    }

    @Override
    public final void onRequiresSecondFactor(zzeb mfaEnrollmentInfo) {
        // There is no type check here either; mfaInfo is stored first, so it is already set when
        // the second-factor failure is reported.
        this.operation.mfaInfo = mfaEnrollmentInfo;
        this.operation.setFailure(AuthErrors.toStatus("REQUIRES_SECOND_FACTOR_AUTH"));
    }

    @Override
    public final void onCompleteNoResult() throws RemoteException {
        // Type 9 is reached through transaction code 13 and completes without storing a payload.
        Preconditions.checkState(this.operation.responseType == 9, new StringBuilder(36).append("Unexpected response type ").append(this.operation.responseType).toString());
        AuthOperation.notifyCompletion(this.operation);
    }
}
