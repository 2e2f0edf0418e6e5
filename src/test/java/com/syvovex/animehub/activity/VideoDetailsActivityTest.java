/*
 * Robolectric tests of the details screen, opened with a videoUrl extra that holds either a web
 * API id or a database key. They check that details, extra fields and the similar row load from
 * the web API, and that the info click offers two servers that open the player. They also check
 * that a locked movie unlocks after a rewarded ad, how the progress dialog behaves when no ad is
 * ready, that database entries and their collections load sorted by leading number, and that back
 * and up finish the screen.
 */
package com.syvovex.animehub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.request.SingleRequest;
import com.google.firebase.database.FirebaseDatabase;
import com.syvovex.animehub.R;
import com.syvovex.animehub.StandIns;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {
    @Before
    public void setUp() throws Exception {
        StandIns.reset();
    }

    private static VideoDetailsActivity open(String id) {
        // The id travels as the videoUrl extra, the same extra the home and search rows send.
        Intent intent = new Intent().putExtra("videoUrl", id);
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
    }

    /**
     * The info button shows either the server choice or, when the movie is locked, the unlock
     * prompt; whichever dialog is latest is returned.
     */
    private static AlertDialog clickInfo(VideoDetailsActivity activity) {
        activity.findViewById(R.id.ln_info).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void detailsImdbFieldsAndSimilarRowLoadInTurn() throws Exception {
        final VideoDetailsActivity activity = open("104");
        // Waiting for the similar row lets title, overview and the extra fields be asserted
        // together.
        StandIns.idleUntil(() -> !activity.relatedMovies.isEmpty());
        assertEquals("Silent Harbor", activity.txtTitle.getText().toString());
        assertEquals("A detective returns to the port town she left.", activity.txtOverview.getText().toString());
        // Glide keeps its request as the poster view's tag; reading the private model field by
        // reflection shows which poster address was requested.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(Uri.parse("https://www.themoviedb.org/t/p/w1280/harbor.jpg"), model.get(activity.imgPoster.getTag()));
        assertEquals("2020", activity.txtYear.getText().toString());
        assertEquals("121 min", activity.txtRuntime.getText().toString());
        assertEquals("Crime, Drama", activity.txtGenres.getText().toString());
        assertEquals("Rae Quinn, Abel Cross", activity.txtCast.getText().toString());
        // similar Tagalog titles sharing a genre (drama), most popular first
        assertEquals(2, activity.relatedAdapter.getItemCount());
        assertEquals("Ulan sa Maynila", activity.relatedAdapter.getItem(0).title);
        assertEquals("Lihim ng Bundok", activity.relatedAdapter.getItem(1).title);

        // Position 1 of the similar row opens id 203.
        assertEquals("203", SearchActivityTest.clickItem(activity, activity.relatedRecyclerView, 1).getStringExtra("videoUrl"));
    }

    @Test
    public void serverChoiceOpensThePlayerWithThatServer() throws Exception {
        VideoDetailsActivity activity = open("104");
        String[] servers = {VideoDetailsActivity.SERVER_URL_ONE, VideoDetailsActivity.SERVER_URL_TWO};
        for (int which = 0; which < 2; which++) {
            // List positions 0 and 1 pick the two server constants; each start passes the id with
            // a trailing slash and the Webview source.
            clickInfo(activity).getListView().performItemClick(null, which, which);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(servers[which], started.getStringExtra("videoUrl"));
            assertEquals("104/", started.getStringExtra("videoId"));
            assertEquals("Webview", started.getStringExtra("videoSrc"));
        }
    }

    @Test
    public void lockedMovieUnlocksAfterTheRewardedAd() throws Exception {
        VideoDetailsActivity activity = open("104");
        // The rewarded ad loads at start; once it is ready the progress dialog must not be
        // showing.
        StandIns.idleUntil(() -> activity.appLovinAdManager.rewardedAd.isReady());
        assertFalse(activity.progressDialog.isShowing());

        // isLocked is set directly; the prompt's positive button shows the ad, whose reward clears
        // the lock and relabels the button.
        activity.isLocked = true;
        AlertDialog dialog = clickInfo(activity);
        assertEquals("To unlock this movie you need to watch ads First.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.idleUntil(() -> !activity.isLocked);
        assertEquals("WATCH NOW", activity.txtUnlock.getText().toString());

        // no ad ready: the progress dialog shows while one loads; a failed or a done load dismisses it
        activity.isLocked = true;
        // The next load fails, so the progress dialog becomes the latest dialog but ends dismissed
        // and the movie stays locked; on the following click the load succeeds and its dialog also
        // ends dismissed.
        AppLovinSdk.failNextLoads(1);
        clickInfo(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() == activity.progressDialog);
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(activity.isLocked);
        clickInfo(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() == activity.progressDialog);
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aShownRewardedAdThatClosesDismissesThePleaseWaitDialog() throws Exception {
        VideoDetailsActivity activity = open("104");
        StandIns.idleUntil(() -> activity.appLovinAdManager.rewardedAd.isReady());
        activity.isLocked = true;
        // The dialog is shown beforehand so the test can check that closing a shown rewarded ad
        // dismisses it as well as unlocking.
        activity.progressDialog.show();
        clickInfo(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.idleUntil(() -> !activity.isLocked && !activity.progressDialog.isShowing());
        assertFalse(activity.isLocked);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void databaseDetailsAndCollectionsSortedByNumber() throws Exception {
        // With the seed property set, loadMovieFromFirebase is called directly to read the entry
        // named by the extra, here Action.
        System.setProperty(FirebaseDatabase.SEED_PROPERTY, "stubs/data/database.json");
        final VideoDetailsActivity activity = open("Action");
        activity.loadMovieFromFirebase();
        StandIns.idleUntil(() -> !activity.collectionMovies.isEmpty());
        assertEquals("Action", activity.txtTitle.getText().toString());
        assertEquals("https://example.com/thumbs/action.jpg", activity.posterUrl);
        // Collection entries take the entry's poster as thumbnail and the Webview source.
        assertEquals("10 Final Run", activity.collectionMovies.get(0).title);
        assertEquals("https://example.com/thumbs/action.jpg", activity.collectionMovies.get(0).thumbnail);
        assertEquals("Webview", activity.collectionMovies.get(0).source);

        // Clearing the list and running loadCollections alone shows the sorted order: "2 Night
        // Chase" comes before "10 Final Run", so titles sort by their leading number, not as text.
        activity.collectionMovies.clear();
        activity.loadCollections();
        StandIns.idleUntil(() -> !activity.collectionMovies.isEmpty());
        assertEquals("2 Night Chase", activity.collectionMovies.get(0).title);
        assertEquals("https://www.youtube.com/watch?v=abcdefghijk", activity.collectionMovies.get(0).videoUrl);
        assertEquals("10 Final Run", activity.collectionMovies.get(1).title);

        // an ImdbId chains to OMDb
        final VideoDetailsActivity drama = open("Drama");
        drama.loadMovieFromFirebase();
        // Waiting for the cast text, since the chained lookup fills cast and year.
        StandIns.idleUntil(() -> drama.txtCast.getText().length() > 0);
        assertEquals("Drama", drama.txtTitle.getText().toString());
        assertEquals("2020", drama.txtYear.getText().toString());
        assertEquals("Rae Quinn, Abel Cross", drama.txtCast.getText().toString());
    }

    @Test
    public void backArrowAndUpFinishTheScreen() {
        VideoDetailsActivity activity = open("104");
        // The back image and the home menu item each finish a freshly opened screen.
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());

        activity = open("104");
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
