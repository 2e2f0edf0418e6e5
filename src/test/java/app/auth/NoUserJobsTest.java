/*
 * Tests of operations that need no signed-in user: sign-up, sign-in by password, mailed link,
 * identity token or texted code, plus password reset, action codes and provider lookups. start
 * creates the app, its AuthOperations, its FirebaseAuth and the backend project of the same name.
 * Every test calls start first, because the helpers read those fields. Tests read codes the
 * backend recorded as mailed, build links or requests from them, and check the error codes the
 * tasks fail with.
 */
package app.auth;

import static app.auth.SignInTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.firebase_auth.zzfw;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.auth.callback.AuthOperations;
import app.auth.callback.CheckActionCodeCall;
import auth.model.ActionCodeResult;
import auth.model.ActionCodeSettings;
import auth.model.AuthUser;
import auth.model.FirebaseAuthCallback;
import auth.model.GoogleCredential;
import auth.model.ListenerCallback;
import auth.model.ValueHolder;
import backend.SignInBackend;
import core.FirebaseApp;

/** The jobs that need no signed-in user, from AuthOperations through the in-app service to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoUserJobsTest {

    /**
     * All three fields are null until start runs.
     */
    private FirebaseApp app;
    private AuthOperations operations;
    private FirebaseAuth auth;

    private SignInBackend start(String name) {
        app = SignInTest.app(name);
        operations = SignInTest.operations(app);
        auth = FirebaseAuth.getInstance(app);
        // The backend project has the same name as the app, so the codes it records for this app
        // can be read back.
        return SignInBackend.forProject(name);
    }

    private FirebaseAuthCallback callback() {
        return new FirebaseAuthCallback(auth);
    }

    private AuthUser createUser(String email, String password) throws Exception {
        return await(operations.createUserWithEmailAndPassword(app, email, password, null, callback())).getUser();
    }

    private AuthUser signIn(String email, String password) throws Exception {
        return await(operations.signInWithEmail(app, email, password, null, callback())).getUser();
    }

    /** The status code a task fails with. */
    private static int error(Task<?> task) throws Exception {
        try {
            await(task);
        } catch (ApiException e) {
            return e.getStatusCode();
        }
        // A task that succeeds is a test failure. Exceptions other than ApiException propagate
        // unchanged.
        throw new AssertionError("the task succeeded");
    }

    /**
     * A new object is built each time, because sending mutates it: the send sets its request type,
     * as the tests check.
     */
    private static ActionCodeSettings settings() {
        return ActionCodeSettings.newBuilder().setUrl("https://example.com/finish").setCanHandleCodeInApp(true).build();
    }

    @Test
    public void mailedSignInLinkSignsInItsEmailOnce() throws Exception {
        SignInBackend backend = start("emailLink");
        ActionCodeSettings settings = settings();
        await(operations.sendSignInLinkToEmail(app, "ann@example.com", settings, null));
        // Sending the link set the request type on the settings object the test passed in.
        assertEquals(zzfw.EMAIL_SIGNIN.zzbq(), settings.getRequestType());
        // The mailed code goes into the oobCode query parameter of the continue URL.
        String link = "https://example.com/finish?oobCode=" + backend.lastCodeSentTo("ann@example.com");
        AuthUser user = await(operations.signInWithEmailLink(app, new ValueHolder("ann@example.com", null, link, null), callback())).getUser();
        assertEquals("ann@example.com", user.getEmail());
        assertTrue(user.isEmailVerified());
        assertSame(user, auth.getCurrentUser());
        // The same link fails the second time with 17030, so a link code is used up once it signs
        // in.
        assertEquals(17030, error(operations.signInWithEmailLink(app, new ValueHolder("ann@example.com", null, link, null), callback())));
    }

    @Test
    public void createdUserSignsInWithItsPassword() throws Exception {
        start("password");
        AuthUser created = createUser("cat@example.com", "secret1");
        assertEquals("cat@example.com", created.getEmail());
        AuthUser user = signIn("cat@example.com", "secret1");
        assertEquals(created.getUid(), user.getUid());
        assertSame(user, auth.getCurrentUser());
    }

    @Test
    public void emailAndPasswordFailuresCarryTheirCodes() throws Exception {
        start("badPassword");
        createUser("dan@example.com", "secret1");
        // A taken email fails with 17007. A five-letter password fails with 17026 while the
        // seven-letter "secret1" is accepted. A wrong password fails with 17009 and an unknown
        // email with 17011.
        assertEquals(17007, error(operations.createUserWithEmailAndPassword(app, "dan@example.com", "secret2", null, callback())));
        assertEquals(17026, error(operations.createUserWithEmailAndPassword(app, "eve@example.com", "short", null, callback())));
        assertEquals(17009, error(operations.signInWithEmail(app, "dan@example.com", "wrong1", null, callback())));
        assertEquals(17011, error(operations.signInWithEmail(app, "nobody@example.com", "secret1", null, callback())));
    }

    @Test
    public void idpTokenSignsInOneAccount() throws Exception {
        start("idp");
        AuthUser user = await(operations.signInWithCredential(app, new GoogleCredential("google-id-token", null), null, callback())).getUser();
        assertEquals(Collections.singletonList("google.com"), user.getProviders());
        // The same Google token signs in to the same uid a second time instead of creating a new
        // account.
        AuthUser again = await(operations.signInWithCredential(app, new GoogleCredential("google-id-token", null), null, callback())).getUser();
        assertEquals(user.getUid(), again.getUid());
        assertSame(again, auth.getCurrentUser());
    }

    @Test
    public void textedCodeSignsInThePhoneNumber() throws Exception {
        start("phone");
        ListenerCallback phone = ReauthLinkTest.phone(app, "+15555550100");
        // Appending "0" makes the code wrong, which fails with 17044. The right code still signs
        // in afterwards, so the failed try did not use up the session.
        assertEquals(17044, error(operations.signInWithPhoneNumber(app, new ListenerCallback(phone.verificationId, phone.smsCode + "0", false), null, callback())));
        AuthUser user = await(operations.signInWithPhoneNumber(app, phone, null, callback())).getUser();
        assertEquals("+15555550100", user.getPhoneNumber());
        assertSame(user, auth.getCurrentUser());
    }

    @Test
    public void resetCodeNamesItsEmailAndSetsTheNewPassword() throws Exception {
        SignInBackend backend = start("reset");
        createUser("fay@example.com", "secret1");
        ActionCodeSettings settings = settings();
        await(operations.sendPasswordResetEmail(app, "fay@example.com", settings, null));
        assertEquals(zzfw.PASSWORD_RESET.zzbq(), settings.getRequestType());
        String code = backend.lastCodeSentTo("fay@example.com");
        // Verifying returns the email and does not use up the code: the same code confirms the
        // reset on the next line.
        assertEquals("fay@example.com", await(operations.verifyPasswordResetCode(app, code, null)));
        await(operations.confirmPasswordReset(app, code, "secret2", null));
        // After the reset the old password fails with 17009 and the new one signs in.
        assertEquals(17009, error(operations.signInWithEmail(app, "fay@example.com", "secret1", null, callback())));
        assertEquals("fay@example.com", signIn("fay@example.com", "secret2").getEmail());
        assertEquals(17011, error(operations.sendPasswordResetEmail(app, "nobody@example.com", settings(), null)));
    }

    @Test
    public void actionCodeIsCheckedThenAppliedOnce() throws Exception {
        SignInBackend backend = start("actionCode");
        AuthUser user = createUser("gus@example.com", "secret1");
        // The created user's access token picks the account whose email is verified.
        await(operations.sendEmailVerification(app, null, user.getResponse().getAccessToken()));
        String code = backend.lastCodeSentTo("gus@example.com");
        // setApp's result is cast back to the call type. continueWithFallback is applied to the
        // task that submit returns.
        CheckActionCodeCall check = (CheckActionCodeCall) new CheckActionCodeCall(code, null).setApp(app);
        ActionCodeResult info = await(operations.continueWithFallback(operations.submit(check), check));
        // The check reports operation 1, with the account's email at data index 1.
        assertEquals(1, info.getOperation());
        assertEquals("gus@example.com", info.getData(1));
        await(operations.applyActionCode(app, code, null));
        assertTrue(signIn("gus@example.com", "secret1").isEmailVerified());
        // Applying the code marked the email verified and used up the code, so both a second apply
        // and a new check fail with 17030.
        assertEquals(17030, error(operations.applyActionCode(app, code, null)));
        CheckActionCodeCall used = (CheckActionCodeCall) new CheckActionCodeCall(code, null).setApp(app);
        assertEquals(17030, error(operations.continueWithFallback(operations.submit(used), used)));
    }

    @Test
    public void providersAndSignInMethodsOfAnEmail() throws Exception {
        start("fetch");
        createUser("hal@example.com", "secret1");
        assertEquals(Collections.singletonList("password"), await(operations.fetchProvidersForEmail(app, "hal@example.com", null)).getProviders());
        assertEquals(Collections.singletonList("password"), await(operations.fetchSignInMethods(app, "hal@example.com", null)).getSignInMethods());
        // An unknown email gets an empty list rather than an error. A string that is not an email
        // fails with 17008.
        assertTrue(await(operations.fetchSignInMethods(app, "nobody@example.com", null)).getSignInMethods().isEmpty());
        assertEquals(17008, error(operations.fetchProvidersForEmail(app, "not-an-email", null)));
    }
}
