/*
 * Drives VideoPlayerActivity under Robolectric with intents carrying the videoSrc, videoUrl and
 * videoId extras, and checks which player view becomes the first child of playerContainer for each
 * source. The Webview tests trace a page load through the WebViewClient's onPageFinished and the
 * HtmlViewer JavaScript interface into doubleTapPlayerView. Other tests cover YouTube and Facebook
 * setup, immersive flags, double-back exit, the bundled HTML asset, and a MovieAdapter click that
 * starts the activity. Every test idles the main looper after setup so that posted work has run
 * before anything is asserted.
 */
package com.syvovex.animehub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.syvovex.animehub.R;
import com.trunksku.webviewplayer.WebPlayerInterface;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;

import app.movie.ui.MovieAdapter;
import app.tmdb.TmdbApi;
import fbplayer.FacebookPlayerView;
import model.Movie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * These are the flags the activity is expected to set on the decor view. Tests mask the
     * visibility with them, so other flags the window sets cannot break the comparison.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * setup() runs create, start, resume and visible. The extra idle runs anything those calls
     * posted to the main looper before the caller asserts.
     */
    private static VideoPlayerActivity open(Intent intent) {
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Builds the intent from the three extras the activity reads. A null url or id is stored as a
     * null extra.
     */
    private static VideoPlayerActivity open(String src, String url, String id) {
        return open(new Intent().putExtra("videoSrc", src).putExtra("videoUrl", url).putExtra("videoId", id));
    }

    @Test
    public void knownWebviewSourceHandsTheVideoLinkInItsHtmlToTheDoubleTapPlayer() {
        // The page loaded is videoUrl followed by videoId, so here it is ALLOWED_URL_PART +
        // "550/".
        VideoPlayerActivity activity = open("Webview", TmdbApi.ALLOWED_URL_PART, "550/");
        ShadowWebView web = shadowOf(activity.webviewPlayer);
        assertSame(activity.webviewPlayer, activity.playerContainer.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.webviewPlayer.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.webviewPlayer.getLayoutParams().height);
        assertEquals(TmdbApi.ALLOWED_URL_PART + "550/", web.getLastLoadedUrl());

        // After the first finished page, the client loads a javascript: URL that passes the page's
        // HTML to HtmlViewer.showHTML.
        web.getWebViewClient().onPageFinished(activity.webviewPlayer, web.getLastLoadedUrl());
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:window.HtmlViewer.showHTML("));
        // Finishing a second allowed page leaves that page as the last loaded URL, so the second
        // onPageFinished injects nothing.
        activity.webviewPlayer.loadUrl(TmdbApi.ALLOWED_URL_PART + "551/");
        web.getWebViewClient().onPageFinished(activity.webviewPlayer, web.getLastLoadedUrl());
        assertEquals(TmdbApi.ALLOWED_URL_PART + "551/", web.getLastLoadedUrl());

        ((WebPlayerInterface) web.getJavascriptInterface("HtmlViewer"))
                .showHTML("<html><video><source src=\"http://127.0.0.1/v/550.mp4?t=1&amp;q=hd\"></video></html>");
        // Idling runs any work the interface handed to the main thread before the player is
        // checked. The &amp; in the source attribute must reach the player as a plain &.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/v/550.mp4?t=1&q=hd", activity.doubleTapPlayerView.getLink());
        assertTrue(activity.doubleTapPlayerView.isPlaying());

        // Pausing the activity stops playback.
        activity.onPause();
        assertFalse(activity.doubleTapPlayerView.isPlaying());
    }

    @Test
    public void otherWebviewSourceHidesTheExternalPlayerAndInjectsNothing() {
        // The allowed part appears only after ?next=, yet the test expects the page to be handled
        // as another source.
        String url = TmdbApi.BLOCKED_URL_PART + "?next=" + TmdbApi.ALLOWED_URL_PART;
        VideoPlayerActivity activity = open("Webview", url, "550/");
        ShadowWebView web = shadowOf(activity.webviewPlayer);
        assertEquals(View.GONE, activity.findViewById(R.id.externalPlayer).getVisibility());
        assertNull(web.getJavascriptInterface("HtmlViewer"));
        web.getWebViewClient().onPageFinished(activity.webviewPlayer, web.getLastLoadedUrl());
        // With no injection, the last loaded URL stays url + "550/".
        assertEquals(url + "550/", web.getLastLoadedUrl());
    }

    @Test
    public void anIntentWithADataUriOpensNoPlayer() {
        // A data URI with videoSrc Youtube still leaves playerContainer empty.
        VideoPlayerActivity activity = open(new Intent().setData(Uri.parse("http://127.0.0.1/v.mp4")).putExtra("videoSrc", "Youtube"));
        assertEquals(0, activity.playerContainer.getChildCount());
    }

    @Test
    public void youtubeSourceLoadsTheVideoAtZeroOnceReady() {
        // videoUrl is null, so the YouTube player takes its id from the videoId extra.
        VideoPlayerActivity activity = open("Youtube", null, "Xy12Ab34Cd5");
        YouTubePlayerView view = (YouTubePlayerView) activity.playerContainer.getChildAt(0);
        assertFalse(view.getPlayerUIController().isFullScreenButtonShown());
        assertTrue(view.getPlayerUIController().isYouTubeButtonShown());
        // One full-screen listener is registered even though the full-screen button is hidden.
        assertEquals(1, view.getFullScreenListeners().size());
        assertEquals("Xy12Ab34Cd5", view.getVideoId());
        assertEquals(0f, view.getStartSeconds(), 0f);
    }

    @Test
    public void facebookSourceInitializesWithTheAppIdAndVideoId() {
        VideoPlayerActivity activity = open("Facebook", null, "10150");
        FacebookPlayerView view = (FacebookPlayerView) activity.playerContainer.getChildAt(0);
        assertEquals("YOUR_FACEBOOK_APP_ID", view.getAppId());
        assertEquals("10150", view.getPlayer().getVideoId());
    }

    @Test
    public void doubleBackImmersiveModeAndAssetHtml() throws Exception {
        VideoPlayerActivity activity = open("Youtube", null, "Xy12Ab34Cd5");
        View decor = activity.getWindow().getDecorView();
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);
        // Clearing the flags and then regaining focus checks that onWindowFocusChanged puts them
        // back.
        decor.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);

        // The first press only warns and sets backPressed.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.backPressed);
        // After 2000 ms the flag has been reset, so the next press only warns again and the one
        // after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // readAllLines drops line endings, so joining with \n and adding a final \n expects a
        // newline after every line, including the last.
        String asset = String.join("\n", Files.readAllLines(Paths.get("src/main/assets/webview_player.html"))) + "\n";
        assertEquals(asset, activity.readAssetHtml());
    }

    @Test
    public void movieAdapterClickPlaysItsVideoUrlOnYoutube() {
        // A bare host activity records the intent that the adapter's click starts.
        Activity host = Robolectric.setupActivity(Activity.class);
        Movie movie = new Movie();
        movie.videoUrl = "https://www.youtube.com/watch?v=Xy12Ab34Cd5";
        MovieAdapter adapter = new MovieAdapter(host, Collections.singletonList(movie));
        MovieAdapter.MovieViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.imageView.performClick();

        // The started intent is opened directly. The full watch URL must come through as the bare
        // 11-character id.
        VideoPlayerActivity activity = open(shadowOf(host).getNextStartedActivity());
        assertEquals("Xy12Ab34Cd5", ((YouTubePlayerView) activity.playerContainer.getChildAt(0)).getVideoId());
    }
}
