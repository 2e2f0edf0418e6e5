/*
 * Tests linking extra credentials to an anonymously signed-in user, and reauthenticating with them
 * both with and without a returned result. The helpers build each kind of credential the way a
 * user would get it. Identity-provider credentials are made directly. Email links and phone
 * credentials come from asking the service to send a code and then reading that code back from
 * SignInBackend under the app's name. Asynchronous calls are driven to completion by
 * SignInTest.await. failure turns an expected rejection into its ApiException status code, so each
 * test can compare it with a number.
 */
package app.auth;

import static app.auth.SignInTest.app;
import static app.auth.SignInTest.await;
import static app.auth.SignInTest.operations;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.Callable;

import auth.model.ActionCodeSettings;
import auth.model.AuthUser;
import auth.model.FirebaseAuthCallback;
import auth.model.GithubAuthCredential;
import auth.model.GoogleCredentialFactory;
import auth.model.ListenerCallback;
import auth.model.AuthCredential;
import auth.model.TwitterAuthCredential;
import auth.model.ValueHolder;
import backend.SignInBackend;
import core.FirebaseApp;

/** Reauthentication and linking of the signed-in user, by credential type, through the in-app service to the backend. */
@RunWith(RobolectricTestRunner.class)
public class ReauthLinkTest {

    static AuthUser signIn(FirebaseApp app) throws Exception {
        // Every linking test starts from the anonymous user returned here. The
        // FirebaseAuthCallback on the app's FirebaseAuth is what later lets assertions compare
        // this user by identity with getCurrentUser.
        return await(operations(app).signInAnonymously(app, new FirebaseAuthCallback(FirebaseAuth.getInstance(app)), null)).getUser();
    }

    /**
     * Awaits a task that is expected to fail and returns its status code. A success becomes an
     * AssertionError, and any exception other than ApiException propagates from await unchanged.
     */
    static int failure(Task<?> task) throws Exception {
        try {
            await(task);
        } catch (ApiException e) {
            return e.getStatusCode();
        }
        throw new AssertionError("the task succeeded");
    }

    static AuthUser link(AuthUser user, AuthCredential credential) throws Exception {
        // The tests keep using the user from the result in place of the original object for later
        // links and checks.
        return await(user.linkWithCredential(credential)).getUser();
    }

    /** Reauthenticates with a result and without one, each with a fresh credential: the same user, stored anew. */
    static void assertReauthenticates(AuthUser user, Callable<AuthCredential> credential) throws Exception {
        // The callable is invoked once for each of the two reauthentications. Helpers that send a
        // code (emailLink, phone) therefore send a new one for each call, while the IdP test's
        // lambda returns the same credential both times.
        AuthUser again = await(user.reauthenticateAndRetrieveData(credential.call())).getUser();
        assertEquals(user.getUid(), again.getUid());
        // This is an identity check: the object the reauthentication returns must be the very
        // instance FirebaseAuth now reports as current.
        assertSame(again, FirebaseAuth.getInstance(user.getFirebaseApp()).getCurrentUser());
        // The form without a result completes with null, so its success shows only as await
        // throwing nothing.
        assertNull(await(user.reauthenticate(credential.call())));
    }

    /** A sign-in link mailed to the email, as the user's inbox holds it. */
    static ValueHolder emailLink(FirebaseApp app, String email) throws Exception {
        // The send is awaited before lastCodeSentTo is read, so the lookup comes after this send.
        await(operations(app).sendSignInLinkToEmail(app, email, ActionCodeSettings.createEmpty(), null));
        String code = SignInBackend.forProject(app.getName()).lastCodeSentTo(email);
        return new ValueHolder(email, null, "https://app.example/finish?oobCode=" + code, null);
    }

    /** A phone credential: the verification id of a texted code and the code from the phone. */
    static ListenerCallback phone(FirebaseApp app, String number) throws Exception {
        // Bridges the verification callbacks into a Task: onCodeSent completes it with the
        // verification id and onVerificationFailed with the exception, so await either returns the
        // id or throws.
        TaskCompletionSource<String> sent = new TaskCompletionSource<>();
        // Runnable::run as the executor runs each callback on the thread that delivers it, with no
        // hand-off to another executor.
        operations(app).verifyPhoneNumber(app, new zzfe(number, 0L, null), new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                sent.setResult(verificationId);
            }

            @Override
            public void onVerificationCompleted(ListenerCallback credential) {
            }

            @Override
            public void onVerificationFailed(Exception exception) {
                sent.setException(exception);
            }
        }, null, Runnable::run);
        String verificationId = await(sent.getTask());
        // Read after the id has arrived, the backend's last code for the number is paired with
        // that verification id.
        return new ListenerCallback(verificationId, SignInBackend.forProject(app.getName()).lastCodeSentTo(number), false);
    }

    @Test
    public void linkIdpCredentialAddsItsProviderAndALinkedProviderIsRefused() throws Exception {
        // Two refusals are told apart by their codes. Linking a second GitHub account to a user
        // that has one gives 17015, and another user linking the GitHub account already held by
        // the first gives 17025.
        FirebaseApp app = app("link-idp");
        AuthUser user = link(signIn(app), new GithubAuthCredential("github-user-1"));
        // The anonymous sign-in adds no provider entry, so after one link the list holds only the
        // linked provider id.
        assertEquals(Arrays.asList("github.com"), user.getProviders());
        assertSame(user, FirebaseAuth.getInstance(app).getCurrentUser());
        assertEquals(17015, failure(user.linkWithCredential(new GithubAuthCredential("github-user-2"))));
        // A second anonymous user, used to try the GitHub account that is already linked to the
        // first user.
        AuthUser other = signIn(app);
        assertEquals(17025, failure(other.linkWithCredential(new GithubAuthCredential("github-user-1"))));
    }

    @Test
    public void reauthenticateWithIdpCredentialsKeepsTheUser() throws Exception {
        FirebaseApp app = app("reauth-idp");
        // GitHub, Twitter and Google credentials are linked in turn, each link replacing user with
        // the returned user. Each credential is then used to reauthenticate.
        AuthCredential[] credentials = {new GithubAuthCredential("github-ann"),
                new TwitterAuthCredential("twitter-ann", "secret"), GoogleCredentialFactory.getCredential("google-ann", null)};
        AuthUser user = signIn(app);
        for (AuthCredential credential : credentials) {
            user = link(user, credential);
        }
        for (AuthCredential credential : credentials) {
            assertReauthenticates(user, () -> credential);
        }
    }

    @Test
    public void reauthenticateWithAnotherUsersCredentialFailsForEachType() throws Exception {
        // Bob holds GitHub, email-password and phone; Ann holds only her own email-password. Every
        // one of Bob's credentials must fail for Ann with 17024 in both reauthentication forms: 4
        // credentials × 2 forms = 8 checks.
        FirebaseApp app = app("reauth-other");
        AuthUser bob = signIn(app);
        // phone sends a code while this array is being built, before Bob links it.
        for (AuthCredential credential : new AuthCredential[] {new GithubAuthCredential("github-bob"),
                new ValueHolder("bob@example.com", "secret-1", null, null), phone(app, "+15550002222")}) {
            bob = link(bob, credential);
        }
        AuthUser ann = link(signIn(app), new ValueHolder("ann@example.com", "secret-2", null, null));
        for (boolean withResult : new boolean[] {true, false}) {
            // The array is rebuilt in each of the two passes, so emailLink and phone send new
            // codes to Bob's address and number every pass.
            for (AuthCredential credential : new AuthCredential[] {new GithubAuthCredential("github-bob"),
                    new ValueHolder("bob@example.com", "secret-1", null, null), emailLink(app, "bob@example.com"),
                    phone(app, "+15550002222")}) {
                assertEquals(17024, failure(withResult ? ann.reauthenticateAndRetrieveData(credential) : ann.reauthenticate(credential)));
            }
        }
        // After eight refused attempts Ann is still the current user; a failed reauthentication
        // neither signs her out nor swaps in Bob.
        assertSame(ann, FirebaseAuth.getInstance(app).getCurrentUser());
    }

    @Test
    public void linkEmailPasswordThenReauthenticateWithIt() throws Exception {
        FirebaseApp app = app("email-password");
        AuthUser user = link(signIn(app), new ValueHolder("ann@example.com", "secret-1", null, null));
        assertEquals("ann@example.com", user.getEmail());
        // Linking email-password adds the single provider "password"; the anonymous origin leaves
        // no entry.
        assertEquals(Arrays.asList("password"), user.getProviders());
        assertReauthenticates(user, () -> new ValueHolder("ann@example.com", "secret-1", null, null));
        // A wrong password for the linked address is refused with 17009.
        assertEquals(17009, failure(user.reauthenticateAndRetrieveData(new ValueHolder("ann@example.com", "wrong-1", null, null))));
    }

    @Test
    public void linkEmailLinkThenReauthenticateWithIt() throws Exception {
        FirebaseApp app = app("email-link");
        // Each link comes from its own emailLink call, so the address receives three codes: one
        // for linking and two for the reauthentications.
        AuthUser user = link(signIn(app), emailLink(app, "ann@example.com"));
        assertEquals("ann@example.com", user.getEmail());
        assertReauthenticates(user, () -> emailLink(app, "ann@example.com"));
    }

    @Test
    public void linkPhoneThenReauthenticateWithIt() throws Exception {
        FirebaseApp app = app("phone");
        // The number used for verification becomes the user's phone number, and reauthentication
        // then uses new codes sent to that same number.
        AuthUser user = link(signIn(app), phone(app, "+15550001111"));
        assertEquals("+15550001111", user.getPhoneNumber());
        // Without a result, the phone credential takes AuthOperations.linkFederatedCredential.
        assertReauthenticates(user, () -> phone(app, "+15550001111"));
    }
}
