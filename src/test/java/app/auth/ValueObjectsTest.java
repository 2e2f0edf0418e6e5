/*
 * Tests the auth value objects on their own: builders and their checks, parcel round trips that
 * must keep each field, and the conversion of provider credentials into zzfm requests. roundTrip
 * writes a value to a Parcel and reads it back through the type's CREATOR. assertRefused expects
 * an IllegalArgumentException from a build or a constructor.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth.zzfm;
import com.google.android.gms.internal.firebase_auth.zzfw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.phone.CredentialRequests;
import auth.model.ActionCodeSettings;
import auth.model.GithubAuthCredential;
import auth.model.GoogleCredentialFactory;
import auth.model.TwitterAuthCredential;
import auth.model.UserProfileChangeRequest;

/** The auth value objects: builders, parcel round trips, credential requests. */
@RunWith(RobolectricTestRunner.class)
public class ValueObjectsTest {

    static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start before reading; without it the creator would read from the end of
        // what was just written.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    static void assertRefused(Runnable build) {
        try {
            // Only IllegalArgumentException counts as refused. fail() throws an AssertionError
            // that this catch does not match, and any other exception type also escapes and fails
            // the test.
            build.run();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void actionCodeSettingsBuildAndRoundTrip() {
        // A builder given only an iOS bundle and no URL must be refused at build().
        assertRefused(() -> ActionCodeSettings.newBuilder().setIosBundle("ios").build());
        ActionCodeSettings settings = ActionCodeSettings.newBuilder().setUrl("https://example.org/finish")
                .setAndroidInstallApp("org.example", true, "12").setCanHandleCodeInApp(true).build();
        // The request type is set on the built object, not through the builder, and must still
        // survive the parcel. It is read back through zzfw.zzk and compared with the constant.
        settings.setRequestType(zzfw.EMAIL_SIGNIN);
        ActionCodeSettings copy = roundTrip(settings, ActionCodeSettings.CREATOR);
        assertEquals("https://example.org/finish", copy.getUrl());
        assertEquals("org.example", copy.getAndroidPackageName());
        assertTrue(copy.getAndroidInstallApp());
        assertEquals("12", copy.getAndroidMinimumVersion());
        assertTrue(copy.canHandleCodeInApp());
        assertEquals(zzfw.EMAIL_SIGNIN, zzfw.zzk(copy.getRequestType()));
    }

    @Test
    public void profileChangeRequestBuildAndRoundTrip() {
        // setPhotoUri(null) marks the photo for removal, while a non-null display name keeps
        // shouldRemoveDisplayName false; both flags must survive the parcel.
        UserProfileChangeRequest request = new UserProfileChangeRequest.Builder().setDisplayName("Ann")
                .setPhotoUri(null).build();
        UserProfileChangeRequest copy = roundTrip(request, UserProfileChangeRequest.CREATOR);
        assertEquals("Ann", copy.getDisplayName());
        assertFalse(copy.shouldRemoveDisplayName());
        assertTrue(copy.shouldRemovePhotoUri());
        assertNull(copy.getPhotoUri());
        UserProfileChangeRequest photo = new UserProfileChangeRequest.Builder()
                .setPhotoUri(Uri.parse("https://example.org/a.png")).build();
        // A real photo URI must come back equal after parceling.
        assertEquals(Uri.parse("https://example.org/a.png"), roundTrip(photo, UserProfileChangeRequest.CREATOR).getPhotoUri());
    }

    @Test
    public void credentialsBuildRequestsAndRefuseEmptyTokens() {
        // Each provider credential maps to a request with its provider id and that provider's
        // token field: the access token for GitHub, the secret for Twitter, the ID token for
        // Google. A given tenant is kept, and null is accepted.
        zzfm github = CredentialRequests.fromCredential(new GithubAuthCredential("gh-token"), "tenant");
        assertEquals("github.com", github.getProviderId());
        assertEquals("gh-token", github.getAccessToken());
        assertEquals("tenant", github.getTenantId());
        zzfm twitter = CredentialRequests.fromCredential(new TwitterAuthCredential("tw-token", "tw-secret"), null);
        assertEquals("twitter.com", twitter.getProviderId());
        assertEquals("tw-secret", twitter.getSecret());
        zzfm google = CredentialRequests.fromCredential(GoogleCredentialFactory.getCredential("g-id", null), null);
        assertEquals("google.com", google.getProviderId());
        assertEquals("g-id", google.getIdToken());
        // The parceled credentials keep their token and secret fields.
        assertEquals("gh-token", roundTrip(new GithubAuthCredential("gh-token"), GithubAuthCredential.CREATOR).token);
        assertEquals("tw-secret", roundTrip(new TwitterAuthCredential("t", "tw-secret"), TwitterAuthCredential.CREATOR).secret);
        // Refused at construction: an empty GitHub token, an empty Twitter secret, and a Google
        // credential with a null ID token and an empty access token.
        assertRefused(() -> new GithubAuthCredential(""));
        assertRefused(() -> new TwitterAuthCredential("t", ""));
        assertRefused(() -> GoogleCredentialFactory.getCredential(null, ""));
    }
}
