// Stand-in for Firebase Auth's entry class (not served): one instance per app keeps the signed-in
// user and hands each call the project makes to the matching AuthOperations method. Replies come
// back through a FirebaseAuthCallback, which stores the user and token (updateCurrentUser) or signs
// out (signOut). A stored token is refreshed in the background five minutes before it expires
// (AuthStateController, held back while the app is in the background).
package com.google.firebase.auth;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import app.auth.callback.AuthClientProvider;
import app.auth.callback.AuthOperations;
import app.auth.phone.AuthErrors;
import app.auth.phone.AuthStateController;
import app.auth.phone.BackgroundStateListener;
import app.auth.phone.DeleteCallback;
import app.auth.phone.PhoneAuthFlow;
import app.auth.phone.SignInResults;
import auth.model.ActionCodeSettings;
import auth.model.AuthProvider;
import auth.model.AuthResult;
import auth.model.AuthUser;
import auth.model.FirebaseAuthCallback;
import auth.model.ListenerCallback;
import auth.model.AuthCredential;
import auth.model.SignInResult;
import auth.model.UserProfileChangeRequest;
import auth.model.ValueHolder;
import core.FirebaseApp;

public final class FirebaseAuth {

    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    private final FirebaseApp app;
    private final AuthOperations operations;
    private final AuthStateController refresher;
    private AuthUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        this.operations = new AuthOperations(app.getApplicationContext(), new AuthClientProvider(app.getName()));
        this.refresher = new AuthStateController(app);
        if (app.getApplicationContext() instanceof Application) {
            BackgroundDetector.initialize((Application) app.getApplicationContext());
            BackgroundDetector.getInstance().addListener(new BackgroundStateListener(refresher));
        }
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    public synchronized AuthUser getCurrentUser() {
        return currentUser;
    }

    /** Stores the user with its new token. */
    public synchronized void updateCurrentUser(AuthUser user, zzes token, boolean notify) {
        user.setResponse(token);
        currentUser = user;
        refresher.schedule(Math.max(0, token.expiresAtMillis() - 300_000L - System.currentTimeMillis()));
    }

    /** Signs out. */
    public synchronized void signOut() {
        // This stub only clears the field, unlike the real FirebaseAuth.signOut, which also
        // removes the persisted user and notifies the auth-state listeners.
        currentUser = null;
    }

    /** The user's ID token: the stored one while it is valid, else a fresh one. */
    public Task<SignInResult> getAccessToken(AuthUser user, boolean forceRefresh) {
        zzes token = user.getResponse();
        if (token == null) {
            return Tasks.forException(AuthErrors.fromStatus(new Status(17495)));
        }
        if (!forceRefresh && token.isValid()) {
            return Tasks.forResult(SignInResults.of(token.getAccessToken()));
        }
        return operations.getAccessToken(app, user, token.zzs(), new FirebaseAuthCallback(this));
    }

    /** Deletes the user, then signs out. */
    public Task<Void> deleteUser(AuthUser user) {
        final FirebaseAuthCallback callback = new FirebaseAuthCallback(this);
        return operations.deleteUser(user, new DeleteCallback() {
            @Override
            public void onDeleted() {
                signOut();
            }

            @Override
            public void onFailure(Status status) {
                callback.onFailure(status);
            }
        });
    }

    /** Reloads the user. */
    public Task<Void> reload(AuthUser user) {
        return operations.reload(app, user, new FirebaseAuthCallback(this));
    }

    /** Updates the phone number. */
    public Task<Void> updatePhoneNumber(AuthUser user, ListenerCallback credential) {
        return operations.updatePhoneNumber(app, user, credential, new FirebaseAuthCallback(this));
    }

    /** Sends the verification email for an ID token. */
    public Task<Void> sendEmailVerification(ActionCodeSettings settings, String idToken) {
        return operations.sendEmailVerification(app, settings, idToken);
    }

    /** Updates the email. */
    public Task<Void> updateEmail(AuthUser user, String email) {
        return operations.updateEmail(app, user, email, new FirebaseAuthCallback(this));
    }

    /** Updates the password. */
    public Task<Void> updatePassword(AuthUser user, String password) {
        return operations.updatePassword(app, user, password, new FirebaseAuthCallback(this));
    }

    /** Updates the profile. */
    public Task<Void> updateProfile(AuthUser user, UserProfileChangeRequest request) {
        return operations.updateProfile(app, user, request, new FirebaseAuthCallback(this));
    }

    /** Unlinks a provider. */
    public Task<AuthResult> unlink(AuthUser user, String providerId) {
        return operations.unlinkProvider(app, user, providerId, new FirebaseAuthCallback(this));
    }

    /** Reauthenticates and returns the result, by credential type. */
    public Task<AuthResult> reauthenticateAndRetrieveData(AuthUser user, AuthCredential credential) {
        FirebaseAuthCallback callback = new FirebaseAuthCallback(this);
        if (credential instanceof ValueHolder) {
            ValueHolder emailCredential = (ValueHolder) credential;
            return emailCredential.isEmpty()
                    ? operations.reauthEmailLink(app, user, emailCredential, callback)
                    : operations.reauthenticateWithEmailPasswordWithData(app, user, emailCredential.getEmail(), emailCredential.getPassword(), null, callback);
        }
        if (credential instanceof ListenerCallback) {
            return operations.reauthenticateWithPhone(app, user, (ListenerCallback) credential, null, callback);
        }
        return operations.reauthenticateWithCredential(app, user, credential, null, callback);
    }

    /** Reauthenticates without a result, by credential type. */
    public Task<Void> reauthenticate(AuthUser user, AuthCredential credential) {
        FirebaseAuthCallback callback = new FirebaseAuthCallback(this);
        if (credential instanceof ValueHolder) {
            ValueHolder emailCredential = (ValueHolder) credential;
            return emailCredential.isEmpty()
                    ? operations.reauthenticateEmailLink(app, user, emailCredential, callback)
                    : operations.reauthenticateWithEmailPassword(app, user, emailCredential.getEmail(), emailCredential.getPassword(), null, callback);
        }
        if (credential instanceof ListenerCallback) {
            return operations.reauthenticateWithPhoneCredential(app, user, (ListenerCallback) credential, null, callback);
        }
        return operations.reauthenticate(app, user, credential, null, callback);
    }

    /** Links a credential. */
    public Task<AuthResult> linkWithCredential(AuthUser user, AuthCredential credential) {
        return operations.linkCredential(app, user, credential, new FirebaseAuthCallback(this));
    }

    /** Reauthenticates through the provider's activity. */
    public Task<AuthResult> startActivityForReauthenticateWithProvider(Activity activity, AuthProvider provider, AuthUser user) {
        return startProviderActivity(activity, provider, user, false);
    }

    /** Links through the provider's activity. */
    public Task<AuthResult> startActivityForLinkWithProvider(Activity activity, AuthProvider provider, AuthUser user) {
        return startProviderActivity(activity, provider, user, true);
    }

    private Task<AuthResult> startProviderActivity(Activity activity, AuthProvider provider, AuthUser user, boolean link) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        if (!PhoneAuthFlow.getInstance().handleWithUser(activity, source, this, user)) {
            return Tasks.forException(AuthErrors.fromStatus(new Status(17057)));
        }
        provider.startActivity(activity, link);
        return source.getTask();
    }
}
