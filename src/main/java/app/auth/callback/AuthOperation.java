package app.auth.callback;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzeb;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.android.gms.internal.firebase_auth.zzec;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfd;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import android.support.annotation.Keep;
import app.auth.phone.ReauthCallback;
import app.auth.phone.SignInCallback;
import app.auth.phone.UserResult;
import auth.model.AuthUser;
import auth.model.AuthCredential;

import core.FirebaseApp;

/**
 * Base class for auth operations run against the auth client.
 */
public abstract class AuthOperation<ResultT, CallbackT>
    implements AuthOperationApi<AuthClient, ResultT> {

  /**
   * The type of reply this operation accepts (see AuthCallbackImpl), passed in by each subclass.
   */
  public final int responseType;

  /** The Activity to register the stop callback for. */
  public Activity activity;

  public Executor executor;

  /** The external triggered callback for this operation. */
  public CallbackT callback;

  public FirebaseApp firebaseApp;

  public AuthUser currentUser;

  public zzeb mfaInfo;

  public zzes tokenResponse;

  public zzec providersResponse;

  public zzfd actionCodeInfo;

  public zzem userResponse;

  /** The failure callback to the external component. */
  public ReauthCallback reauthCallback;

  /**
   * Guarded by its own monitor. Listeners are added in start and cleared by
   * StopCallback when the activity stops.
   */
  public final List<PhoneAuthProvider.OnVerificationStateChangedCallbacks> verificationCallbacks =
          new ArrayList<PhoneAuthProvider.OnVerificationStateChangedCallbacks>();

  public String verificationId;

  public AuthCredential providerCredential;

  public String accountEmail;

  public String email;

  public String replyTenantId;

  /** Set by the phone events: an event is pending, and whether verification is still in progress. */
  public boolean pending;

  public boolean inProgress;

  /** Whether the operation is failed or completed. */
  public boolean done;

  /** Whether the operation is successful. */
  @VisibleForTesting public boolean succeeded;

  /** Failure status returned by internal components. */
  @VisibleForTesting public Status failureStatus;

  /** Internal callback for the operation. */
  public ResultCallback<ResultT> resultCallback;

  /** Actual result to complete the task with. */
  @VisibleForTesting public ResultT result;

  /**
   * Set by {@link #forceRefresh()}; the task then runs without required features
   * and uses the data-based service calls.
   */
  public boolean refreshRequired;

  /**
   * Callback handed to the auth service calls.
   */
  @VisibleForTesting
  public final AuthCallbackImpl callbackImpl = new AuthCallbackImpl(this);

  public AuthOperation(int operationType) {
    this.responseType = operationType;
  }

  /**
   * These setters return this for chaining. A null argument throws NullPointerException.
   */
  public final AuthOperation<ResultT, CallbackT> setApp(
      FirebaseApp firebaseApp) {
    this.firebaseApp = Preconditions.checkNotNull(firebaseApp, "firebaseApp cannot be null");
    return this;
  }

  public final AuthOperation<ResultT, CallbackT> setUser(
      AuthUser firebaseUser) {
    this.currentUser = Preconditions.checkNotNull(firebaseUser, "firebaseUser cannot be null");
    return this;
  }

  /**
   * Adds failure callback.
   */
  public final AuthOperation<ResultT, CallbackT> setListener(ReauthCallback failureCallback) {
    this.reauthCallback =
        Preconditions.checkNotNull(failureCallback, "external failure callback cannot be null");
    return this;
  }

  public final AuthOperation<ResultT, CallbackT> setCallback(CallbackT callback) {
    this.callback = Preconditions.checkNotNull(callback, "external callback cannot be null");
    return this;
  }

  /**
   * Activity may be null, in which case no stop callback is registered. Executor must be non-null.
   */
  public final AuthOperation<ResultT, CallbackT> start(
          PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks,
      Activity activity, Executor executor) {
    synchronized (verificationCallbacks) {
      verificationCallbacks.add(Preconditions.checkNotNull(callbacks));
    }

    this.activity = activity;
    if (activity != null) {
      StopCallback.register(activity, verificationCallbacks);
    }

    this.executor = Preconditions.checkNotNull(executor);
    return this;
  }

  @Override
  public final AuthOperationApi<AuthClient, ResultT> forceRefresh() {
    this.refreshRequired = true;
    return this;
  }

  /**
   * execute() must end by calling setResult or setFailure, or checkState throws
   * IllegalStateException.
   */
  public final void finish() {
    execute();
    Preconditions.checkState(done, "no success or failure set on method implementation");
  }

  /**
   * Does nothing when no failure callback was set.
   */
  public final void dispatchFailure(Status status) {
    if (reauthCallback != null) {
      reauthCallback.onFailure(status);
    }
  }

  /**
   * resultCallback must be set before this runs, or it throws NullPointerException. The flags are
   * set first so the callback sees the final state.
   */
  public final void setFailure(Status status) {
    done = true;
    succeeded = false;
    failureStatus = status;
    resultCallback.onResult(null, status);
  }

  /**
   * Same order as setFailure. On success the status passed on is null.
   */
  public final void setResult(ResultT result) {
    done = true;
    succeeded = true;
    this.result = result;
    resultCallback.onResult(result, null);
  }

  public abstract void execute();

  /** Stores the failure status replied for the operation. */
  public static void setError(AuthOperation<?, ?> operation, Status status) {
    operation.failureStatus = status;
  }

  /** The reply for the operation has arrived: finish it. */
  public static void notifyCompletion(AuthOperation<?, ?> operation) {
    operation.finish();
  }

  public static void markPending(AuthOperation<?, ?> operation, boolean pending) {
    operation.pending = pending;
  }

  /**
   * The task call of an operation that sends one request: it installs the result callback for the
   * run, then hands the service to the request.
   */
  public final TaskApiCall<AuthClient, ResultT> requestTask(ServiceRequest request) {
    return TaskApiCall.<AuthClient, ResultT>builder()
        .setAutoResolveMissingFeatures(false)
        .setFeatures(refreshRequired ? null : new Feature[] {zze.zzf})
        .run((client, source) -> {
          resultCallback = new TaskResultCallback<>(this, source);
          request.send(client.getService());
        })
        .build();
  }

  /** Sends an operation's request to the service. */
  public interface ServiceRequest {
    void send(AuthService service) throws RemoteException;
  }

  /** Builds the replied user and tells the sign-in callback of it with its token. */
  public final UserResult replyUser() {
    UserResult user = AuthOperations.buildUserResult(firebaseApp, userResponse);
    ((SignInCallback) callback).onSuccess(tokenResponse, user);
    return user;
  }

  /** Whether the replied user is the current user. */
  public final boolean isCurrentUser() {
    return currentUser.getUid().equals(userResponse.getUid());
  }

  /** Clears the verification callbacks when the activity stops. */
  public static class StopCallback extends LifecycleCallback {

    private static final String TAG = "PhoneAuthActivityStopCallback";

    public final List<PhoneAuthProvider.OnVerificationStateChangedCallbacks> listeners;

    public StopCallback(
        LifecycleFragment fragment,
            List<PhoneAuthProvider.OnVerificationStateChangedCallbacks> listeners) {
      super(fragment);

      // Registering in the constructor attaches the instance to the fragment, so callers need not
      // keep a reference.
      this.mLifecycleFragment.addCallback(TAG, this);
      this.listeners = listeners;
    }

    public static void register(
        Activity activity,
            List<PhoneAuthProvider.OnVerificationStateChangedCallbacks> listeners) {
      LifecycleFragment fragment = LifecycleCallback.getFragment(activity);

      // Only one callback per activity is kept under TAG. If one already exists, no new one is
      // created.
      StopCallback resourceInUi =
          fragment.getCallbackOrNull(TAG, StopCallback.class);
      if (resourceInUi == null) {
        resourceInUi = new StopCallback(fragment, listeners);
      }
    }

    @Override
    @Keep
    public void onStop() {
      // Uses the same lock as start, so a clear cannot interleave with an add.
      synchronized (listeners) {
        listeners.clear();
      }
    }
  }
}
