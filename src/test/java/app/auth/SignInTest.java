/*
 * Tests AuthOperations sign-in paths against the backend, and the ID-token behaviour of the
 * signed-in user. The static helpers are shared with ReauthLinkTest. app creates a named
 * FirebaseApp, operations wraps it in a new AuthOperations whose AuthClientProvider is keyed by
 * the app's name, and await pumps the main looper until a task ends. Each test uses its own app
 * name.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.auth.callback.AuthClientProvider;
import app.auth.callback.AuthOperations;
import auth.model.AuthResult;
import auth.model.AuthUser;
import auth.model.FirebaseAuthCallback;
import backend.SignInBackend;
import core.FirebaseApp;

/** Sign-in through AuthOperations, the in-app service and the backend stand-in, and the ID token. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** Runs the main looper until the task (completed on the service's thread, then posted) is done. */
    static <T> T await(Task<T> task) throws Exception {
        // Polls at most 1000 times with a 5 ms sleep, so a task that never completes is given up
        // after about five seconds of sleeping. Idling the main looper each pass runs whatever was
        // posted there.
        for (int i = 0; i < 1000 && !task.isComplete(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A failed task rethrows its own exception, so callers can catch ApiException directly. A
        // task still incomplete after the loop reaches getResult, which throws
        // IllegalStateException.
        if (task.getException() != null) {
            throw task.getException();
        }
        return task.getResult();
    }

    static FirebaseApp app(String name) {
        return FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), name);
    }

    static AuthOperations operations(FirebaseApp app) {
        // Builds a new AuthOperations on every call; the app's name selects the client through
        // AuthClientProvider.
        return new AuthOperations(app.getApplicationContext(), new AuthClientProvider(app.getName()));
    }

    @Test
    public void signInAnonymouslyStoresAnAnonymousUser() throws Exception {
        FirebaseApp app = app("anonymous");
        FirebaseAuth auth = FirebaseAuth.getInstance(app);
        AuthResult result = await(operations(app).signInAnonymously(app, new FirebaseAuthCallback(auth), null));
        AuthUser user = result.getUser();
        assertTrue(user.isAnonymous());
        // Only the length of the generated uid is fixed, not its value.
        assertEquals(28, user.getUid().length());
        assertSame(user, auth.getCurrentUser());
    }

    @Test
    public void customTokenSignsInItsUser() throws Exception {
        FirebaseApp app = app("custom");
        FirebaseAuth auth = FirebaseAuth.getInstance(app);
        // The backend mints a token for a chosen uid; signing in with it must give a non-anonymous
        // user with exactly that uid.
        String token = SignInBackend.forProject("custom").createCustomToken("user-7");
        AuthUser user = await(operations(app).signInWithCustomToken(app, token, null, new FirebaseAuthCallback(auth))).getUser();
        assertEquals("user-7", user.getUid());
        assertFalse(user.isAnonymous());
        assertSame(user, auth.getCurrentUser());
    }

    @Test
    public void refusedCustomTokenFailsWithItsError() throws Exception {
        FirebaseApp app = app("refused");
        // A token minted under the project name "elsewhere" is refused by the app named "refused",
        // and the failure arrives through the task with 17000.
        String foreign = SignInBackend.forProject("elsewhere").createCustomToken("user-7");
        try {
            await(operations(app).signInWithCustomToken(app, foreign, null, new FirebaseAuthCallback(FirebaseAuth.getInstance(app))));
            fail();
        } catch (ApiException e) {
            assertEquals(17000, e.getStatusCode());
        }
        try {
            // An empty token is rejected before any task exists. The IllegalArgumentException
            // comes from the call itself, so nothing is awaited.
            operations(app).signInWithCustomToken(app, "", null, new FirebaseAuthCallback(FirebaseAuth.getInstance(app)));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void getTokenReturnsTheIdTokenAndAForcedCallAFreshOne() throws Exception {
        FirebaseApp app = app("token");
        FirebaseAuth auth = FirebaseAuth.getInstance(app);
        AuthUser user = await(operations(app).signInAnonymously(app, new FirebaseAuthCallback(auth), null)).getUser();
        // An unforced call returns the access token the user already holds, and a forced call
        // returns a different one. An unforced call on the current user then returns that fresh
        // token, so the refresh replaced the stored token.
        String token = await(user.getToken(false)).getToken();
        assertEquals(user.getResponse().getAccessToken(), token);
        String fresh = await(user.getToken(true)).getToken();
        assertNotEquals(token, fresh);
        assertEquals(fresh, await(auth.getCurrentUser().getToken(false)).getToken());
    }
}
