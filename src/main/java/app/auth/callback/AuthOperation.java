package app.auth.callback;

import android.app.Activity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzeb;
import com.google.android.gms.internal.firebase_auth.zzec;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import android.support.annotation.Keep;
import auth.model.AuthUser;
import auth.model.ProviderCredential2;

/**
 * Base class for auth operations run against the auth client.
 */
public abstract class AuthOperation<ResultT, CallbackT>
    implements AuthOperationApi<AuthClient, ResultT> {

  /**
   * Passed in by each subclass; both subclasses in this package pass 2.
   */
  public final int operationType;

  /** The Activity to register the stop callback for. */
  public Activity activity;

  public Executor executor;

  /** The external triggered callback for this operation. */
  public CallbackT callback;

  public app.firebase.FirebaseApp firebaseApp;

  public AuthUser currentUser;

  public zzeb request;

  public zzes tokenResponse;

  public zzec sessionData;

  public zzfd authRequest;

  public zzem emailRequest;

  /** The failure callback to the external component. */
  public app.auth.phone.ReauthCallback failureCallback;

  /**
   * Guarded by its own monitor. Listeners are added in addVerificationCallback and cleared by
   * StopCallback when the activity stops.
   */
  public final List<com.google.firebase.auth.u6e5u6e1u6e6_2.u6e5u6d9u6da_2> verificationCallbacks =
          new ArrayList<com.google.firebase.auth.u6e5u6e1u6e6_2.u6e5u6d9u6da_2>();

  public String verificationId;

  public ProviderCredential2 providerCredential;

  public String label;

  public String emailAddress;

  public String sessionId;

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
    this.operationType = operationType;
  }

  /**
   * These setters return this for chaining. A null argument throws NullPointerException.
   */
  public final AuthOperation<ResultT, CallbackT> withApp(
      app.firebase.FirebaseApp firebaseApp) {
    this.firebaseApp = Preconditions.checkNotNull(firebaseApp, "firebaseApp cannot be null");
    return this;
  }

  public final AuthOperation<ResultT, CallbackT> withCurrentUser(
      AuthUser firebaseUser) {
    this.currentUser = Preconditions.checkNotNull(firebaseUser, "firebaseUser cannot be null");
    return this;
  }

  /**
   * Adds failure callback.
   */
  public final AuthOperation<ResultT, CallbackT> withFailureCallback(app.auth.phone.ReauthCallback failureCallback) {
    this.failureCallback =
        Preconditions.checkNotNull(failureCallback, "external failure callback cannot be null");
    return this;
  }

  public final AuthOperation<ResultT, CallbackT> withCallback(CallbackT callback) {
    this.callback = Preconditions.checkNotNull(callback, "external callback cannot be null");
    return this;
  }

  /**
   * Activity may be null, in which case no stop callback is registered. Executor must be non-null.
   */
  public final AuthOperation<ResultT, CallbackT> addVerificationCallback(
          com.google.firebase.auth.u6e5u6e1u6e6_2.u6e5u6d9u6da_2 callbacks,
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
    if (failureCallback != null) {
      failureCallback.onFailure(status);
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

  /** Clears the verification callbacks when the activity stops. */
  public static class StopCallback extends LifecycleCallback {

    private static final String TAG = "PhoneAuthActivityStopCallback";

    public final List<com.google.firebase.auth.u6e5u6e1u6e6_2.u6e5u6d9u6da_2> listeners;

    public StopCallback(
        LifecycleFragment fragment,
            List<com.google.firebase.auth.u6e5u6e1u6e6_2.u6e5u6d9u6da_2> listeners) {
      super(fragment);

      // Registering in the constructor attaches the instance to the fragment, so callers need not
      // keep a reference.
      this.mLifecycleFragment.addCallback(TAG, this);
      this.listeners = listeners;
    }

    public static void register(
        Activity activity,
            List<com.google.firebase.auth.u6e5u6e1u6e6_2.u6e5u6d9u6da_2> listeners) {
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
      // Uses the same lock as addVerificationCallback, so a clear cannot interleave with an add.
      synchronized (listeners) {
        listeners.clear();
      }
    }
  }
}
