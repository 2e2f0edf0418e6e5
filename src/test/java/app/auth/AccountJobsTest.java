/*
 * Tests of a signed-in user's account operations, each run on a fresh anonymous user in its own
 * app and matching backend project. Each test calls an AuthUser method, waits on its Task, then
 * reads the app's current user, which holds the newest reply; the AuthUser object the test started
 * with keeps its old fields. failure turns a failed task into its ApiException status code.
 * refused expects IllegalArgumentException to be thrown from the call itself, before any task
 * exists. Some tests read the codes the backend recorded as sent.
 */
package app.auth;

import static app.auth.SignInTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.auth.phone.DeleteCallback;
import auth.model.ActionCodeSettings;
import auth.model.AuthUser;
import auth.model.FirebaseAuthCallback;
import auth.model.ListenerCallback;
import auth.model.UserProfileChangeRequest;
import backend.SignInBackend;
import core.FirebaseApp;

/** The signed-in user's account jobs, from AuthUser through the in-app service to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** An anonymous user of a project of its own. */
    private static AuthUser signIn(String job) throws Exception {
        // The job name makes the app name unique per test, and server picks the backend project by
        // that name, so no test sees another's accounts or mailed codes.
        FirebaseApp app = SignInTest.app("account-" + job);
        return await(SignInTest.operations(app).signInAnonymously(app, new FirebaseAuthCallback(FirebaseAuth.getInstance(app)), null)).getUser();
    }

    /** The signed-in user of the user's app, as the last reply stored it. */
    private static AuthUser current(AuthUser user) {
        return FirebaseAuth.getInstance(user.getFirebaseApp()).getCurrentUser();
    }

    /**
     * Only ApiException is caught; any other exception propagates. If the task succeeds, fail()
     * throws, so the return of 0 never runs.
     */
    private static int failure(Task<?> task) throws Exception {
        try {
            await(task);
        } catch (ApiException e) {
            return e.getStatusCode();
        }
        fail();
        return 0;
    }

    /**
     * fail() throws AssertionError, which the catch does not match, so a call that returns
     * normally fails the test.
     */
    private static void refused(Runnable call) {
        try {
            call.run();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void reloadReadsTheAccountAsTheServerHasIt() throws Exception {
        AuthUser user = signIn("reload");
        await(user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("Ann").build()));
        // The update does not change this object: the name stays null until it is read from the
        // current user.
        assertNull(user.getDisplayName());
        await(user.reload());
        // After reload the current user carries the name the server stored, and the uid is still
        // the same.
        assertEquals("Ann", current(user).getDisplayName());
        assertEquals(user.getUid(), current(user).getUid());
    }

    @Test
    public void deleteRemovesTheAccountAndSignsOut() throws Exception {
        AuthUser user = signIn("delete");
        await(user.delete());
        assertNull(current(user));
        // Once the account is gone, a reload fails with 17011. The aFailureMappedToSignOut test
        // expects the same code.
        assertEquals(17011, failure(user.reload()));
    }

    @Test
    public void aFailureMappedToSignOutSignsTheUserOut() throws Exception {
        AuthUser user = signIn("signout");
        // The account goes (as from another device): this call's callback keeps the user signed in.
        await(SignInTest.operations(user.getFirebaseApp()).deleteUser(user, new DeleteCallback() {
            @Override
            public void onDeleted() {
            }

            @Override
            public void onFailure(Status status) {
            }
        }));
        // The empty callbacks leave the app state alone, so the same user object is still current
        // even though the account is gone.
        assertSame(user, current(user));
        // The server has no account, so this call fails with 17011. That failure signs the user
        // out, and the current user becomes null.
        assertEquals(17011, failure(user.updateEmail("ann@example.com")));
        assertNull(current(user));
    }

    @Test
    public void updateEmailChangesTheAccountsEmail() throws Exception {
        AuthUser user = signIn("email");
        await(user.updateEmail("ann@example.com"));
        AuthUser updated = current(user);
        assertEquals("ann@example.com", updated.getEmail());
        // A malformed address fails with 17008, and the stored current user is left unchanged.
        assertEquals(17008, failure(updated.updateEmail("ann")));
        assertSame(updated, current(user));
        // An empty email is refused before any task is created.
        refused(() -> updated.updateEmail(""));
    }

    @Test
    public void updatePasswordLetsTheUserSignInWithIt() throws Exception {
        AuthUser user = signIn("password");
        await(user.updateEmail("bob@example.com"));
        // The email is set first, then the password. After that, "password" is the only provider
        // and the user is no longer anonymous.
        await(current(user).updatePassword("secret1"));
        AuthUser updated = current(user);
        assertEquals(Collections.singletonList("password"), updated.getProviders());
        assertFalse(updated.isAnonymous());
        FirebaseApp app = user.getFirebaseApp();
        // Signing in with the new email and password gives back the same uid, so the password was
        // set on this account.
        AuthUser again = await(SignInTest.operations(app).signInWithEmail(app, "bob@example.com", "secret1", null,
                new FirebaseAuthCallback(FirebaseAuth.getInstance(app)))).getUser();
        assertEquals(user.getUid(), again.getUid());
        refused(() -> again.updatePassword(""));
    }

    @Test
    public void updateProfileSetsAndRemovesNameAndPhoto() throws Exception {
        AuthUser user = signIn("profile");
        Uri photo = Uri.parse("https://example.com/ann.png");
        await(user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("Ann").setPhotoUri(photo).build()));
        assertEquals("Ann", current(user).getDisplayName());
        assertEquals(photo, current(user).getPhotoUrl());
        // Explicit nulls in the request clear both the name and the photo.
        await(current(user).updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(null).setPhotoUri(null).build()));
        assertNull(current(user).getDisplayName());
        assertNull(current(user).getPhotoUrl());
    }

    @Test
    public void updatePhoneNumberChangesThePhoneNumber() throws Exception {
        AuthUser user = signIn("phone");
        await(user.updatePhoneNumber(phoneCredential(user, "+15550001111")));
        assertEquals("+15550001111", current(user).getPhoneNumber());
        assertEquals(Collections.singletonList("phone"), current(user).getProviders());
    }

    private static SignInBackend server(AuthUser user) {
        // The project is chosen by app name, the same name the app was created with in signIn.
        return SignInBackend.forProject(user.getFirebaseApp().getName());
    }

    /** A phone credential with the code the backend texted to the number. */
    private static ListenerCallback phoneCredential(AuthUser user, String phoneNumber) throws Exception {
        SignInBackend server = server(user);
        // Starts a phone verification on the server for this number and keeps the session it
        // returns. The code the server recorded for the number is then paired with that session.
        String session = server.sendVerificationCode(new zzfe(phoneNumber, 0L, null));
        return new ListenerCallback(session, server.lastCodeSentTo(phoneNumber), false);
    }

    @Test
    public void sendEmailVerificationMailsACodeWithAndWithoutSettings() throws Exception {
        AuthUser user = signIn("verify");
        await(user.updateEmail("cy@example.com"));
        SignInBackend server = server(user);
        // The three sends use null settings, settings with a continue URL, and the no-argument
        // overload. Each send records a new code for the address, which the inequality checks
        // confirm.
        await(current(user).sendEmailVerification(null));
        String first = server.lastCodeSentTo("cy@example.com");
        await(current(user).sendEmailVerification(new ActionCodeSettings.Builder().setUrl("https://example.com/done").build()));
        String second = server.lastCodeSentTo("cy@example.com");
        await(current(user).sendEmailVerification());
        assertNotNull(first);
        assertNotEquals(first, second);
        assertNotEquals(second, server.lastCodeSentTo("cy@example.com"));
    }

    @Test
    public void unlinkTakesThePasswordAndFederatedPaths() throws Exception {
        AuthUser user = signIn("unlink");
        // An anonymous user has no linked provider, so unlinking "password" fails with 17016.
        assertEquals(17016, failure(user.unlink("password")));
        await(user.updateEmail("dee@example.com"));
        await(current(user).updatePassword("secret1"));
        await(current(user).updatePhoneNumber(phoneCredential(user, "+15550002222")));
        // Providers are listed in the order they were linked: password first, then phone.
        assertEquals(Arrays.asList("password", "phone"), current(user).getProviders());
        // Unlinking a provider the user never linked fails with the same 17016.
        assertEquals(17016, failure(current(user).unlink("github.com")));
        AuthUser unlinked = await(current(user).unlink("phone")).getUser();
        assertEquals(Collections.singletonList("password"), unlinked.getProviders());
        // Unlinking phone also clears the phone number.
        assertNull(unlinked.getPhoneNumber());
        unlinked = await(unlinked.unlink("password")).getUser();
        assertEquals(Collections.emptyList(), unlinked.getProviders());
        // Unlinking password clears the email and leaves an empty provider list. The result's user
        // is the app's stored current user.
        assertNull(unlinked.getEmail());
        assertSame(unlinked, current(user));
    }
}
