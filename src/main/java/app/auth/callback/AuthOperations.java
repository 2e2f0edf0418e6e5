/*
 * Exposes account operations (sign-in, reauthentication, linking and unlinking, profile and
 * credential updates, email actions, deletion) as Tasks. Each public operation builds one call
 * object, attaches the app, user and callbacks it needs, submits it, and wraps the resulting Task
 * with continueWithFallback. The Future of a client is created once, asynchronously, when the
 * constructor calls getClientFuture, and is kept in clientFuture for later reads. unlinkProvider
 * and linkCredential first check the user's provider list and return an already failed Task
 * without submitting when that check fails. buildUserResult separately turns a server response
 * into a UserResult.
 */
package app.auth.callback;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.internal.firebase_auth.zzf;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.android.gms.internal.firebase_auth.zzfw;
import com.google.android.gms.internal.firebase_auth.zzk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.auth.phone.AuthCallback;
import app.auth.phone.AuthErrors;
import app.auth.phone.DeleteCallback;
import app.auth.phone.FirebaseUserInfo;
import app.auth.phone.ProviderConverter;
import app.auth.phone.SignInCallback;
import app.auth.phone.UserMetadata;
import app.auth.phone.UserResult;

import auth.model.ActionCodeSettings;
import auth.model.AuthResult;
import auth.model.ListenerCallback;
import auth.model.AuthCredential;
import auth.model.ProviderQueryResult;
import auth.model.SignInMethodsResult;
import auth.model.SignInResult;
import auth.model.UserProfileChangeRequest;
import auth.model.AuthUser;
import auth.model.ValueHolder;

import core.FirebaseApp;

public final class AuthOperations extends AbstractAuthOperations {

    /**
     * Read by getClientFuture to build the ClientInitializer, so it must be assigned before
     * clientFuture in the constructor.
     */
    public final Context context;
    public final AuthClientProvider clientProvider;

    /**
     * Assigned once in the constructor; getClientFuture returns this cached Future after
     * construction instead of starting another initialization.
     */
    public final Future<AuthGoogleApi<AuthClientProvider>> clientFuture;

    /**
     * Order matters: context and clientProvider are assigned first because getClientFuture reads
     * them while clientFuture is still null, which makes it submit a new initializer.
     */
    public AuthOperations(Context context, AuthClientProvider clientProvider) {
        this.context = context;
        this.clientProvider = clientProvider;
        clientFuture = getClientFuture();
    }

    /**
     * Builds a UserResult whose info list always starts with one entry made from the response
     * itself under the id "firebase", followed by one entry per provider record. For example, a
     * response with two provider records yields a list of three. Both arguments are checked and a
     * null one throws instead of producing a partial result.
     */
    @VisibleForTesting
    @NonNull
    public static UserResult buildUserResult(FirebaseApp firebaseApp, zzem response) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(response);
        List<FirebaseUserInfo> infos = new ArrayList<>();
        infos.add(new FirebaseUserInfo(response, "firebase"));
        List<zzew> providerData = response.zzes();
        // A null or empty provider list is allowed and leaves the list with only the "firebase"
        // entry.
        if (providerData != null && !providerData.isEmpty()) {
            for (int i = 0; i < providerData.size(); i++) {
                infos.add(new FirebaseUserInfo(providerData.get(i)));
            }
        }
        UserResult userResult = new UserResult(firebaseApp, infos);
        // Metadata is taken from the response's last sign-in and creation timestamps, in that
        // argument order.
        userResult.setMetadata(new UserMetadata(response.getLastSignInTimestamp(), response.getCreationTimestamp()));
        userResult.setNewUser(response.isNewUser());
        userResult.setRefreshToken(response.zzdo());
        userResult.setMfaInfo(ProviderConverter.convert(response.zzbc()));
        return userResult;
    }

    /**
     * Only the app is attached here; no user or callback is set, so nothing is notified beyond the
     * returned Task.
     */
    public final Task<Void> applyActionCode(FirebaseApp firebaseApp, String code, @Nullable String tenantId) {
        // setApp and the other setters return the base call type, so each builder chain is cast
        // back to the concrete class before it is submitted.
        ApplyActionCodeCall applyActionCodeCall = (ApplyActionCodeCall) new ApplyActionCodeCall(code, tenantId).setApp(firebaseApp);
        return continueWithFallback(submit(applyActionCodeCall), applyActionCodeCall);
    }

    public final Task<Void> reauthenticateEmailLink(FirebaseApp firebaseApp, AuthUser user, ValueHolder valueHolder, AuthCallback authCallback) {
        // The same AuthCallback is used as both callback and listener, a pattern shared by every
        // user-bound operation here.
        ReauthenticateEmailLinkCall reauthenticateEmailLinkCall = (ReauthenticateEmailLinkCall) new ReauthenticateEmailLinkCall(valueHolder).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submit(reauthenticateEmailLinkCall), reauthenticateEmailLinkCall);
    }

    public final Task<AuthResult> reauthenticateWithPhone(FirebaseApp firebaseApp, AuthUser user, ListenerCallback credential, @Nullable String tenantId, AuthCallback authCallback) {
        ReauthenticateWithPhoneCredentialTask reauthenticateWithPhoneCredentialTask = (ReauthenticateWithPhoneCredentialTask) new ReauthenticateWithPhoneCredentialTask(credential, tenantId).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submit(reauthenticateWithPhoneCredentialTask), reauthenticateWithPhoneCredentialTask);
    }

    public final Task<Void> updatePassword(FirebaseApp firebaseApp, AuthUser user, String password, AuthCallback authCallback) {
        UpdatePasswordCall updatePasswordCall = (UpdatePasswordCall) new UpdatePasswordCall(password).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submit(updatePasswordCall), updatePasswordCall);
    }

    /**
     * Uses submitApi rather than submit, as do fetchProvidersForEmail and getAccessToken; the
     * result is still wrapped by continueWithFallback.
     */
    @NonNull
    public final Task<Void> reload(FirebaseApp firebaseApp, AuthUser user, AuthCallback authCallback) {
        ReloadOperation reloadOperation = (ReloadOperation) new ReloadOperation().setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submitApi(reloadOperation), reloadOperation);
    }

    public final Task<Void> updatePhoneNumber(FirebaseApp firebaseApp, AuthUser user, ListenerCallback credential, AuthCallback authCallback) {
        ListenerCall listenerCall = (ListenerCall) new ListenerCall(credential).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submit(listenerCall), listenerCall);
    }

    public final Task<AuthResult> reauthenticateWithCredential(FirebaseApp firebaseApp, AuthUser user, AuthCredential credential, @Nullable String tenantId, AuthCallback authCallback) {
        ReauthenticateWithCredentialTask reauthenticateWithCredentialTask = (ReauthenticateWithCredentialTask) new ReauthenticateWithCredentialTask(credential, tenantId).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submit(reauthenticateWithCredentialTask), reauthenticateWithCredentialTask);
    }

    public final Task<ProviderQueryResult> fetchProvidersForEmail(FirebaseApp firebaseApp, String email, @Nullable String tenantId) {
        FetchProvidersCall fetchProvidersCall = (FetchProvidersCall) new FetchProvidersCall(email, tenantId).setApp(firebaseApp);
        return continueWithFallback(submitApi(fetchProvidersCall), fetchProvidersCall);
    }

    public final Task<Void> updateProfile(FirebaseApp firebaseApp, AuthUser user, UserProfileChangeRequest userProfileChangeRequest, AuthCallback authCallback) {
        UpdateProfileCall updateProfileCall = (UpdateProfileCall) new UpdateProfileCall(userProfileChangeRequest).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submit(updateProfileCall), updateProfileCall);
    }

    public final Task<Void> sendEmailVerification(
            FirebaseApp firebaseApp,
            @Nullable ActionCodeSettings actionCodeSettings,
            String token) {
        // Only the app is attached; the token and the optional settings go straight into the
        // task's constructor.
        SendEmailVerificationTask emailVerificationTask =
                (SendEmailVerificationTask) new SendEmailVerificationTask(token, actionCodeSettings).setApp(firebaseApp);
        return continueWithFallback(submit(emailVerificationTask), emailVerificationTask);
    }

    public final Task<Void> sendPasswordResetEmail(
            FirebaseApp firebaseApp,
            String email,
            ActionCodeSettings actionCodeSettings,
            @Nullable String tenantId) {
        // The caller's ActionCodeSettings is changed in place to PASSWORD_RESET before the call is
        // built, so a null settings argument throws here rather than failing the Task.
        actionCodeSettings.setRequestType(zzfw.PASSWORD_RESET);
        SendEmailActionCall sendEmailActionCall =
                (SendEmailActionCall) new SendEmailActionCall(email, actionCodeSettings, tenantId, "sendPasswordResetEmail").setApp(firebaseApp);
        return continueWithFallback(submit(sendEmailActionCall), sendEmailActionCall);
    }

    /**
     * Takes the same inputs as reauthenticateEmailLink but submits a different call and yields an
     * AuthResult instead of Void.
     */
    public final Task<AuthResult> reauthEmailLink(FirebaseApp firebaseApp, AuthUser user, ValueHolder valueHolder, AuthCallback authCallback) {
        ReauthEmailLinkOperation reauthEmailLinkCall = (ReauthEmailLinkOperation) new ReauthEmailLinkOperation(valueHolder).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submit(reauthEmailLinkCall), reauthEmailLinkCall);
    }

    /**
     * Sign-in calls carry no user; the SignInCallback is set only as the callback, not as the
     * listener.
     */
    public final Task<AuthResult> signInWithCustomToken(FirebaseApp firebaseApp, String token, @Nullable String tenantId, SignInCallback callback) {
        CustomTokenSignInCall customTokenSignInCall = (CustomTokenSignInCall) new CustomTokenSignInCall(token, tenantId).setApp(firebaseApp).setCallback(callback);
        return continueWithFallback(submit(customTokenSignInCall), customTokenSignInCall);
    }

    public final Task<AuthResult> signInWithEmailLink(FirebaseApp firebaseApp, ValueHolder valueHolder, SignInCallback callback) {
        SendSignInLinkCall sendSignInLinkCall = (SendSignInLinkCall) new SendSignInLinkCall(valueHolder).setApp(firebaseApp).setCallback(callback);
        return continueWithFallback(submit(sendSignInLinkCall), sendSignInLinkCall);
    }

    /**
     * Resolves to a String produced by GetTokenCall from the code and tenant id.
     */
    public final Task<String> verifyPasswordResetCode(FirebaseApp firebaseApp, String code, @Nullable String tenantId) {
        GetTokenCall getTokenCall = (GetTokenCall) new GetTokenCall(code, tenantId).setApp(firebaseApp);
        return continueWithFallback(submit(getTokenCall), getTokenCall);
    }

    public final Task<Void> reauthenticateWithEmailPassword(
            FirebaseApp firebaseApp,
            AuthUser user,
            String email, String password, @Nullable String tenantId, AuthCallback authCallback) {
        ReauthenticateWithPasswordCall reauthenticateCall =
                (ReauthenticateWithPasswordCall) new ReauthenticateWithPasswordCall(email, password, tenantId).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submit(reauthenticateCall), reauthenticateCall);
    }

    public final Task<Void> sendSignInLinkToEmail(
            FirebaseApp firebaseApp,
            String email,
            ActionCodeSettings actionCodeSettings,
            @Nullable String tenantId) {
        // The shared settings object is overwritten with EMAIL_SIGNIN, which would replace any
        // request type a caller set earlier on the same instance.
        actionCodeSettings.setRequestType(zzfw.EMAIL_SIGNIN);
        SendEmailActionCall sendEmailActionCall =
                (SendEmailActionCall) new SendEmailActionCall(email, actionCodeSettings, tenantId, "sendSignInLinkToEmail").setApp(firebaseApp);
        return continueWithFallback(submit(sendEmailActionCall), sendEmailActionCall);
    }

    public final Task<AuthResult> unlinkProvider(
            FirebaseApp firebaseApp,
            AuthUser user,
            String provider,
            AuthCallback authCallback) {
        // These checks throw immediately on bad arguments, unlike the provider check below, which
        // reports failure through the returned Task.
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotEmpty(provider);
        Preconditions.checkNotNull(user);
        Preconditions.checkNotNull(authCallback);
        // A null provider list passes the membership test, so with no list known only the
        // anonymous check can reject the unlink.
        List<String> providerIds = user.getProviders();
        // Only a non-anonymous user linked to the provider can unlink it.
        if ((providerIds == null || providerIds.contains(provider)) && !user.isAnonymous()) {
            // Only the exact id "password" takes the email path; every other provider id, for
            // example "google.com", goes to the federated unlink.
            switch (provider) {
                case "password":
                    UnlinkEmailCall unlinkEmailCall =
                            (UnlinkEmailCall) new UnlinkEmailCall().setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
                    return continueWithFallback(submit(unlinkEmailCall), unlinkEmailCall);
                default:
                    UnlinkFederatedCredentialTask unlinkFederatedCredentialTask =
                            (UnlinkFederatedCredentialTask) new UnlinkFederatedCredentialTask(provider).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
                    return continueWithFallback(submit(unlinkFederatedCredentialTask), unlinkFederatedCredentialTask);
            }
        }
        // Reached when the user is anonymous or the list is non-null and lacks the provider. For
        // example, a list of ["google.com"] with provider "password" returns a failed Task whose
        // Status carries 17016 and the provider id.
        return Tasks.forException(AuthErrors.fromStatus(new Status(17016, provider)));
    }

    /**
     * Passes email, password and tenant straight into the call; no argument checks are made here.
     */
    public final Task<AuthResult> signInWithEmail(FirebaseApp firebaseApp, String email, String password, @Nullable String tenantId, SignInCallback callback) {
        SignInWithEmailCall signInWithEmailCall = (SignInWithEmailCall) new SignInWithEmailCall(email, password, tenantId).setApp(firebaseApp).setCallback(callback);
        return continueWithFallback(submit(signInWithEmailCall), signInWithEmailCall);
    }

    public final Task<AuthResult> signInWithPhoneNumber(
            FirebaseApp firebaseApp,
            ListenerCallback credential,
            @Nullable String tenantId,
            SignInCallback callback) {
        // The phone credential and tenant go to ProviderCall, with only the app and SignInCallback
        // attached.
        ProviderCall providerCall = (ProviderCall) new ProviderCall(credential, tenantId).setApp(firebaseApp).setCallback(callback);
        return continueWithFallback(submit(providerCall), providerCall);
    }

    /**
     * Takes the same inputs as reauthenticateWithEmailPassword but submits UpdateCredentialsCall
     * and yields an AuthResult.
     */
    public final Task<AuthResult> reauthenticateWithEmailPasswordWithData(
            FirebaseApp firebaseApp,
            AuthUser user,
            String email, String password, String tenantId, AuthCallback authCallback) {
        UpdateCredentialsCall updateCredentialsCall =
                (UpdateCredentialsCall) new UpdateCredentialsCall(email, password, tenantId).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submit(updateCredentialsCall), updateCredentialsCall);
    }

    public final Task<AuthResult> linkCredential(
            FirebaseApp firebaseApp,
            AuthUser user,
            AuthCredential credential,
            AuthCallback authCallback) {
        // As in unlinkProvider, null arguments throw before any Task exists.
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(credential);
        Preconditions.checkNotNull(user);
        Preconditions.checkNotNull(authCallback);
        List<String> providerIds = user.getProviders();
        // Here a null list means nothing is linked and the link goes ahead; only a list that
        // already contains the credential's provider fails, with a Status carrying 17015.
        if (providerIds != null && providerIds.contains(credential.getProvider())) {
            return Tasks.forException(AuthErrors.fromStatus(new Status(17015)));
        }
        // Dispatch depends on the credential's runtime class: ValueHolder is tested first, then
        // ListenerCallback, and any other credential goes to ProviderCredentialCall.
        if (credential instanceof ValueHolder) {
            ValueHolder valueHolder = (ValueHolder) credential;
            // A non-empty ValueHolder goes to RefreshUserCall; an empty one falls through to
            // LinkEmailCredentialOperation below.
            if (!valueHolder.isEmpty()) {
                RefreshUserCall refreshUserCall = (RefreshUserCall) new RefreshUserCall(valueHolder).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
                return continueWithFallback(submit(refreshUserCall), refreshUserCall);
            }
            LinkEmailCredentialOperation linkEmailCredentialCall =
                    (LinkEmailCredentialOperation) new LinkEmailCredentialOperation(valueHolder).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
            return continueWithFallback(submit(linkEmailCredentialCall), linkEmailCredentialCall);
        } else if (credential instanceof ListenerCallback) {
            ListenerCallback phoneCredential = (ListenerCallback) credential;
            // Phone credentials are linked through UserInfoCall with the same user and callback
            // wiring.
            UserInfoCall userInfoCall = (UserInfoCall) new UserInfoCall(phoneCredential).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
            return continueWithFallback(submit(userInfoCall), userInfoCall);
        } else {
            Preconditions.checkNotNull(firebaseApp);
            Preconditions.checkNotNull(credential);
            Preconditions.checkNotNull(user);
            Preconditions.checkNotNull(authCallback);
            ProviderCredentialCall providerCredentialCall = (ProviderCredentialCall) new ProviderCredentialCall(credential).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
            return continueWithFallback(submit(providerCredentialCall), providerCredentialCall);
        }
    }

    @NonNull
    public final Task<Void> deleteUser(AuthUser user, DeleteCallback callback) {
        DeleteUserCall deleteUserCall = (DeleteUserCall) new DeleteUserCall().setUser(user).setCallback(callback).setListener(callback);
        return continueWithFallback(submit(deleteUserCall), deleteUserCall);
    }

    /**
     * Returns the cached Future once clientFuture has been set. It is called from the constructor
     * before that assignment, when the field still reads null, so it builds a ClientInitializer
     * from context and clientProvider and submits it.
     */
    @Override
    public final Future<AuthGoogleApi<AuthClientProvider>> getClientFuture() {
        Future<AuthGoogleApi<AuthClientProvider>> future = clientFuture;
        if (future != null) {
            return future;
        }
        // No client yet: create it on the background executor.
        ClientInitializer initializer = new ClientInitializer(clientProvider, context);
        // The Future returned by submit completes with the client that the initializer builds.
        return zzf.zzb().zza(zzk.zzm).submit(initializer);
    }

    /**
     * Returns nothing: the wrapped Task is dropped, so the caller learns the outcome only through
     * the callbacks, activity and executor handed to start, which runs before the call is
     * submitted.
     */
    public final void verifyPhoneNumber(FirebaseApp firebaseApp, zzfe request, PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks, @Nullable Activity activity, Executor executor) {
        VerifyPhoneNumberCall verifyPhoneNumberCall = (VerifyPhoneNumberCall) new VerifyPhoneNumberCall(request).setApp(firebaseApp).start(verificationCallbacks, activity, executor);
        continueWithFallback(submit(verifyPhoneNumberCall), verifyPhoneNumberCall);
    }

    /**
     * Every submitting method in this class returns through here, and the returned Task is the
     * continuation's Task rather than the submitted one. FallbackContinuation receives both this
     * instance and the same call object, so it can act on that call after the first Task settles.
     */
    @VisibleForTesting
    @NonNull
    public final <ResultT> Task<ResultT> continueWithFallback(Task<ResultT> task, AuthOperationApi<AuthClient, ResultT> authOperationCall) {
        return task.continueWithTask(new FallbackContinuation(this, authOperationCall));
    }

    /**
     * Follows the user-bound pattern: app, user, and the AuthCallback as both callback and
     * listener.
     */
    public final Task<Void> updateEmail(FirebaseApp firebaseApp, AuthUser user, String email, AuthCallback authCallback) {
        UpdateEmailCall updateEmailCall = (UpdateEmailCall) new UpdateEmailCall(email).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submit(updateEmailCall), updateEmailCall);
    }

    /**
     * Only the app is attached; the email and optional tenant go to FetchSignInMethodsCall.
     */
    public final Task<SignInMethodsResult> fetchSignInMethods(FirebaseApp firebaseApp, String email, @Nullable String tenantId) {
        FetchSignInMethodsCall fetchSignInMethodsCall = (FetchSignInMethodsCall) new FetchSignInMethodsCall(email, tenantId).setApp(firebaseApp);
        return continueWithFallback(submit(fetchSignInMethodsCall), fetchSignInMethodsCall);
    }

    /**
     * The tenant id may be null and is the only input besides the app and callback.
     */
    public final Task<AuthResult> signInAnonymously(FirebaseApp firebaseApp, SignInCallback callback, @Nullable String tenantId) {
        SignInAnonymouslyCall signInAnonymouslyCall = (SignInAnonymouslyCall) new SignInAnonymouslyCall(tenantId).setApp(firebaseApp).setCallback(callback);
        return continueWithFallback(submit(signInAnonymouslyCall), signInAnonymouslyCall);
    }

    /**
     * Submits LinkCredentialCall with no user attached, so this acts as a sign-in rather than a
     * link to an existing account.
     */
    public final Task<AuthResult> signInWithCredential(FirebaseApp firebaseApp, AuthCredential credential, @Nullable String tenantId, SignInCallback callback) {
        LinkCredentialCall linkCredentialCall = (LinkCredentialCall) new LinkCredentialCall(credential, tenantId).setApp(firebaseApp).setCallback(callback);
        return continueWithFallback(submit(linkCredentialCall), linkCredentialCall);
    }

    public final Task<Void> reauthenticateWithPhoneCredential(
            FirebaseApp firebaseApp,
            AuthUser user,
            ListenerCallback credential,
            @Nullable String tenantId,
            AuthCallback authCallback) {
        // Submits LinkFederatedCall with the phone credential and tenant and resolves to Void.
        LinkFederatedCall linkFederatedCall =
                (LinkFederatedCall) new LinkFederatedCall(credential, tenantId).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submit(linkFederatedCall), linkFederatedCall);
    }

    /**
     * Submits SignInWithCredentialCall with the email, password and tenant, returning an
     * AuthResult through the SignInCallback wiring.
     */
    public final Task<AuthResult> createUserWithEmailAndPassword(FirebaseApp firebaseApp, String email, String password, String tenantId, SignInCallback callback) {
        SignInWithCredentialCall signInWithCredentialCall = (SignInWithCredentialCall) new SignInWithCredentialCall(email, password, tenantId).setApp(firebaseApp).setCallback(callback);
        return continueWithFallback(submit(signInWithCredentialCall), signInWithCredentialCall);
    }

    /**
     * Only the app is attached; code, new password and tenant all go into the call's constructor.
     */
    public final Task<Void> confirmPasswordReset(FirebaseApp firebaseApp, String code, String newPassword, @Nullable String tenantId) {
        ConfirmPasswordResetCall confirmPasswordResetCall = (ConfirmPasswordResetCall) new ConfirmPasswordResetCall(code, newPassword, tenantId).setApp(firebaseApp);
        return continueWithFallback(submit(confirmPasswordResetCall), confirmPasswordResetCall);
    }

    /**
     * Submitted through submitApi and resolving to a SignInResult built from the given refresh
     * token.
     */
    public final Task<SignInResult> getAccessToken(
            FirebaseApp firebaseApp,
            AuthUser user,
            String refreshToken, AuthCallback authCallback) {
        GetAccessTokenCall getAccessTokenCall = (GetAccessTokenCall) new GetAccessTokenCall(refreshToken).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submitApi(getAccessTokenCall), getAccessTokenCall);
    }

    public final Task<Void> reauthenticate(
            FirebaseApp firebaseApp,
            AuthUser user,
            AuthCredential credential,
            @Nullable String tenantId,
            AuthCallback authCallback) {
        // Same inputs as reauthenticateWithCredential, but this call resolves to Void instead of
        // an AuthResult.
        ReauthenticateCall reauthenticateCall =
                (ReauthenticateCall) new ReauthenticateCall(credential, tenantId).setApp(firebaseApp).setUser(user).setCallback(authCallback).setListener(authCallback);
        return continueWithFallback(submit(reauthenticateCall), reauthenticateCall);
    }

    /**
     * Sets no app, user or callback and needs no cast, since the call is used exactly as
     * constructed from the tenant id.
     */
    @NonNull
    public final Task<Void> getUserInfo(String tenantId) {
        GetUserInfoCall getUserInfoCall = new GetUserInfoCall(tenantId);
        return continueWithFallback(submit(getUserInfoCall), getUserInfoCall);
    }
}
