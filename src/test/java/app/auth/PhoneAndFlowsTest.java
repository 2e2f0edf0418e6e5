/*
 * Tests of phone verification, sign-in with a second factor, the provider sign-in activity, token
 * refresh in the background, component creation and calls over binders. Verification events reach
 * Events through the executor the caller passes in; the main looper is driven by hand with until
 * and idleFor. settle signs in anonymously on a separate app so earlier calls have been handled
 * before the test idles the looper. The binder test wraps both the service binder and the
 * callbacks binder, so a request and its reply both cross transact.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.internal.firebase_auth.zzcz;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.android.gms.internal.firebase_auth.zzfi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.auth.callback.AuthCallbacksProxy;
import app.auth.callback.AuthClientProvider;
import app.auth.callback.AuthOperations;
import app.auth.callback.AuthService;
import app.auth.callback.AuthServiceClient;
import app.auth.callback.FirebaseAuthServiceProxy;
import app.auth.callback.SignInAnonymouslyCall;
import app.auth.callback.TaskResultCallback;
import app.auth.phone.AuthErrors;
import app.auth.phone.MultiFactorResolverData;
import app.auth.phone.MultiFactorSession;
import app.auth.phone.UserComponentImpl;
import auth.model.AuthProvider;
import auth.model.AuthResult;
import auth.model.AuthUser;
import auth.model.FirebaseAuthCallback;
import auth.model.ListenerCallback;
import auth.model.PhoneMultiFactorInfo;
import auth.model.UserComponentFactory;
import backend.SignInBackend;
import components.ComponentContainer;
import core.FirebaseApp;

/** Phone verification, second factors, the provider activity, background refresh, registration, binder transport. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndFlowsTest {

    /** The verification callbacks, recording each event. */
    static final class Events extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
        /**
         * A copy-on-write list, because events can be added off the test thread while the test
         * reads the list.
         */
        final List<Object> events = new CopyOnWriteArrayList<>();

        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            events.add("sent " + verificationId);
        }

        @Override
        public void onCodeAutoRetrievalTimeOut(String verificationId) {
            events.add("timeout " + verificationId);
        }

        @Override
        public void onVerificationCompleted(ListenerCallback credential) {
            events.add(credential);
        }

        @Override
        public void onVerificationFailed(Exception exception) {
            events.add(exception);
        }

        /**
         * Returns the live list once it holds at least count events, so more may arrive after it
         * returns.
         */
        List<Object> await(int count) throws InterruptedException {
            until(() -> events.size() >= count);
            return events;
        }
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds, each running the main looper's pending work and then sleeping 5 ms.
        // The final assert fails the test if the condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    static AuthUser signInAnonymously(FirebaseApp app) throws Exception {
        return SignInTest.await(SignInTest.operations(app)
                .signInAnonymously(app, new FirebaseAuthCallback(FirebaseAuth.getInstance(app)), null)).getUser();
    }

    /** Returns once the service has handled every call sent before this one. */
    static void settle() throws Exception {
        signInAnonymously(SignInTest.app("later"));
    }

    @Test
    public void verifyPhoneNumberSendsTheCodeThenRetrievesItOnThisDeviceOrTimesOut() throws Exception {
        FirebaseApp app = SignInTest.app("phone");
        AuthOperations operations = SignInTest.operations(app);
        TelephonyManager telephony = (TelephonyManager) app.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The device line number matches the number being verified, and the second event is a
        // credential carrying the code the backend sent.
        Shadows.shadowOf(telephony).setLine1Number("+15550100001");
        AtomicInteger ran = new AtomicInteger();
        // Counts every callback handed to this executor before running it inline.
        Executor executor = command -> {
            ran.incrementAndGet();
            command.run();
        };
        Events device = new Events();
        operations.verifyPhoneNumber(app, new zzfe("+15550100001", 60_000L, null), device, null, executor);
        ListenerCallback credential = (ListenerCallback) device.await(2).get(1);
        assertEquals("sent " + credential.getVerificationId(), device.events.get(0));
        assertEquals(SignInBackend.forProject("phone").lastCodeSentTo("+15550100001"), credential.getSmsCode());
        AuthUser user = SignInTest.await(operations.signInWithPhoneNumber(app, credential, null,
                new FirebaseAuthCallback(FirebaseAuth.getInstance(app)))).getUser();
        assertEquals("+15550100001", user.getPhoneNumber());

        Events other = new Events();
        // This number is not the device line, so only "sent" arrives. After settle, idling one
        // second, the 1000 ms timeout, delivers the timeout for the same verification id.
        operations.verifyPhoneNumber(app, new zzfe("+15550100002", 1000L, null), other, null, executor);
        String sent = (String) other.await(1).get(0);
        settle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(sent, sent.replace("sent", "timeout")), other.await(2));
        // Four runs: sent and credential for the first number, sent and timeout for the second,
        // each passed through the executor.
        assertEquals(4, ran.get());
    }

    @Test
    public void refusedNumberFailsAndAStoppedActivityGetsNoMoreEvents() throws Exception {
        FirebaseApp app = SignInTest.app("phone-stop");
        AuthOperations operations = SignInTest.operations(app);
        Events refused = new Events();
        // Runnable::run delivers events inline. The short number is refused with an ApiException
        // carrying 17042.
        operations.verifyPhoneNumber(app, new zzfe("555", 0L, null), refused, null, Runnable::run);
        assertEquals(17042, ((ApiException) refused.await(1).get(0)).getStatusCode());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Events stopped = new Events();
        operations.verifyPhoneNumber(app, new zzfe("+15550100003", 1000L, null), stopped, controller.get(), Runnable::run);
        stopped.await(1);
        settle();
        // The activity is paused and stopped before idling two seconds, past the 1000 ms timeout.
        // Only "sent" is recorded, so nothing is delivered to the stopped activity's callbacks
        // after that.
        controller.pause().stop();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, stopped.events.size());
    }

    @Test
    public void secondFactorSignInFailsCarryingTheEnrolledFactors() throws Exception {
        FirebaseApp app = SignInTest.app("mfa");
        SignInBackend backend = SignInBackend.forProject("mfa");
        backend.signUp(new zzfi("ann@example.org", "secret1", null, null));
        // Seeds the backend with the account and an enrolled phone factor, so the password sign-in
        // stops at the second factor.
        backend.enrollSecondFactor("ann@example.org", new PhoneMultiFactorInfo("f1", "Work", 42L, "+15550100009"));
        try {
            SignInTest.await(SignInTest.operations(app).signInWithEmail(app, "ann@example.org", "secret1", null,
                    new FirebaseAuthCallback(FirebaseAuth.getInstance(app))));
            fail();
        } catch (AuthErrors.SecondFactorRequiredException e) {
            assertEquals(17078, e.getStatusCode());
            // The resolver is round-tripped through a Parcel. The app name, the factor's number
            // both in the list and in the session, and the non-empty pending credential all
            // survive.
            MultiFactorResolverData copy = ValueObjectsTest.roundTrip(e.resolver, MultiFactorResolverData.CREATOR);
            assertEquals("mfa", copy.firebaseAppName);
            assertEquals("+15550100009", copy.phoneMultiFactorInfoList.get(0).phoneNumber);
            assertEquals("+15550100009", copy.session.phoneMultiFactorInfoList.get(0).phoneNumber);
            assertEquals(e.resolver.session.pendingCredential, copy.session.pendingCredential);
            assertFalse(copy.session.pendingCredential.isEmpty());
        }
        // An empty factor list with an empty string is refused, both in createSession and in the
        // resolver constructor.
        ValueObjectsTest.assertRefused(() -> MultiFactorSession.createSession(new ArrayList<>(), ""));
        ValueObjectsTest.assertRefused(() -> new MultiFactorResolverData(new ArrayList<>(), new MultiFactorSession(), "", null));
    }

    /** Starts the activity the provider's sign-in intent resolves to, as the system would. */
    static void signInAtProvider(Activity activity) throws Exception {
        // Takes the intent the activity started, resolves it through the package manager, and
        // builds that activity class with the intent.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        String name = activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
    }

    @Test
    public void providerActivityLinksThenReauthenticatesTheUser() throws Exception {
        FirebaseApp app = SignInTest.app("provider");
        AuthUser user = signInAnonymously(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Task<AuthResult> link = user.startActivityForLink(activity, new AuthProvider("example.com"));
        // The link is still pending, so a second flow fails at once with 17057. The exception is
        // read without waiting, so that task is already complete.
        Task<AuthResult> busy = user.startActivityForReauth(activity, new AuthProvider("example.com"));
        assertEquals(17057, ((ApiException) busy.getException()).getStatusCode());
        signInAtProvider(activity);
        // Linking keeps the anonymous user's uid.
        assertEquals(user.getUid(), SignInTest.await(link).getUser().getUid());

        Task<AuthResult> reauth = user.startActivityForReauth(activity, new AuthProvider("example.com"));
        signInAtProvider(activity);
        AuthUser again = SignInTest.await(reauth).getUser();
        assertEquals(user.getUid(), again.getUid());
        // Reauthenticating returns the same uid, and the provider linked earlier is still on the
        // user.
        assertTrue(again.getProviders().contains("example.com"));
    }

    @Test
    public void backgroundHoldsTheTokenRefreshBackAndForegroundRunsIt() throws Exception {
        FirebaseApp app = SignInTest.app("refresh");
        FirebaseAuth auth = FirebaseAuth.getInstance(app);
        String token = signInAnonymously(app).getResponse().getAccessToken();
        // TRIM_MEMORY_UI_HIDDEN marks the app as in the background. Idling 56 minutes then leaves
        // the token unchanged.
        BackgroundDetector.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(56));
        settle();
        assertEquals(token, auth.getCurrentUser().getResponse().getAccessToken());
        // Resuming an activity marks the foreground again, and until waits for the current user's
        // token to change.
        BackgroundDetector.getInstance().onActivityResumed(null);
        until(() -> !token.equals(auth.getCurrentUser().getResponse().getAccessToken()));
    }

    @Test
    public void userComponentFactoryCreatesTheComponentForTheApp() throws Exception {
        FirebaseApp app = SignInTest.app("component");
        // The container casts the app to whatever type is asked for, and the created component
        // holds that app.
        UserComponentImpl component = (UserComponentImpl) UserComponentFactory.INSTANCE.create(new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                return type.cast(app);
            }
        });
        assertSame(app, component.app);
    }

    /** A binder in another process, as its callers see it: no local interface, calls go through transact. */
    static IBinder remote(IBinder target) {
        // No interface is attached, so queryLocalInterface finds nothing and callers have to build
        // proxies. onTransact forwards each call to the real binder.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return target.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void callThroughTheServiceProxyRepliesThroughTheCallbacksProxy() throws Exception {
        FirebaseApp app = SignInTest.app("binder");
        AuthServiceClient client = new AuthServiceClient(app.getApplicationContext(), new AuthClientProvider("binder"));
        client.connect(result -> { });
        IBinder local = client.service;
        // Swapping in the wrapped binder makes getService return a proxy instead of the local
        // service.
        client.service = remote(local);
        AuthService service = client.getService();
        assertTrue(service instanceof FirebaseAuthServiceProxy);
        SignInAnonymouslyCall call = (SignInAnonymouslyCall) new SignInAnonymouslyCall(null).setApp(app)
                .setCallback(new FirebaseAuthCallback(FirebaseAuth.getInstance(app)));
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        // The result callback completes source, so the test waits on source's task.
        call.resultCallback = new TaskResultCallback<>(call, source);
        // The callbacks binder is wrapped too, so the reply also goes through transact and the
        // proxy.
        service.sendRequest(new zzcz(null), new AuthCallbacksProxy(remote(call.callbackImpl)));
        assertTrue(SignInTest.await(source.getTask()).getUser().isAnonymous());
        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(AuthServiceClient.DESCRIPTOR);
        // A parcel holding only the interface token, sent with code 110, is not handled, so
        // transact returns false.
        assertFalse(local.transact(110, unknown, Parcel.obtain(), 0));
    }
}
