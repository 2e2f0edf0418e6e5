/*
 * Plays one video full screen in landscape, choosing an embedded YouTube player, a Facebook player
 * or a WebView page from the "videoSrc" extra. In the WebView case the page at videoUrl plus
 * videoId is loaded. For URLs that pass the allowed and blocked part checks, an "HtmlViewer"
 * JavaScript interface receives the page HTML after the first finished load and hands the link it
 * yields to the double-tap player view. The pageReady flag, shared by onCreate and the
 * WebViewClient, limits that injection to one time. Lifecycle callbacks pause the double-tap
 * player and hide the system bars again.
 */
package com.syvovex.animehub.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.syvovex.animehub.R;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.trunksku.external.DoubleTapPlayerView;
import com.trunksku.external.VideoPlayerOverlay;
import com.trunksku.webviewplayer.WebPlayerInterface;
import com.trunksku.webviewplayer.WebviewPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.tmdb.TmdbApi;

import fbplayer.FacebookInitListener;
import fbplayer.FacebookPlayer;
import fbplayer.FacebookPlayerView;

public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * Created only in the Webview branch, so it stays null for the YouTube and Facebook sources.
     */
    public WebviewPlayer webviewPlayer;
    public YouTubePlayer youTubePlayer;
    /**
     * Once true, onPageFinished no longer injects the HTML script; it is set true up front for
     * URLs failing the source check, so they never inject.
     */
    public boolean pageReady = false;
    /**
     * True for 2 seconds after a first back press; a second press inside that window closes the
     * activity.
     */
    public boolean backPressed = false;
    public YouTubePlayerView youTubePlayerView;
    public FacebookPlayerView facebookPlayer;
    /**
     * All three stay null when the intent carries a data URI, since onCreate reads them from
     * extras only otherwise.
     */
    public String videoId, videoUrl, videoSrc;
    public VideoPlayerOverlay playerOverlay;
    public DoubleTapPlayerView doubleTapPlayerView;
    public RelativeLayout playerContainer;

    @Override
    public void onBackPressed() {
        if (backPressed) {
            finish();
        } else {
            backPressed = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // Clears the flag after 2000 ms: presses at 0 s and 1.5 s exit, while a second press
            // at 2.5 s only shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a data URI, videoSrc stays null, no source branch below matches and the container
        // is left empty.
        if (getIntent().getData() == null) {
            videoId = getIntent().getStringExtra("videoId");
            videoUrl = getIntent().getStringExtra("videoUrl");
            videoSrc = getIntent().getStringExtra("videoSrc");
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_videoplayer);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        playerContainer = findViewById(R.id.player_view);
        // Empties the container so only the player built below is in it.
        playerContainer.removeAllViews();

        // The constant is on the left, so a null videoSrc gives false rather than throwing.
        if ("Youtube".equals(videoSrc)) {
            youTubePlayerView = new YouTubePlayerView(this);
            playerContainer.addView(youTubePlayerView);

            // The activity already fills the screen in landscape, so the player's own fullscreen
            // button is hidden.
            youTubePlayerView.getPlayerUIController().showFullscreenButton(false);
            youTubePlayerView.getPlayerUIController().showYouTubeButton(true);

            youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerExitFullScreen() {
                }

                @Override
                public void onYouTubePlayerEnterFullScreen() {
                }
            });

            youTubePlayerView.initialize(new YouTubePlayerInitListener() {
                @Override
                public void onInitSuccess(final YouTubePlayer player) {
                    player.addListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady() {
                            // The player is stored and the video loaded only once onReady
                            // fires, not on init success.
                            setYouTubePlayer(player);
                            // Starts the video from 0 seconds.
                            getYouTubePlayer().loadVideo(getVideoId(), 0);
                        }

                        @Override
                        public void onStateChange(int state) {
                        }

                        @Override
                        public void onError(int error) {
                        }
                    });
                }
            }, true);
        }

        else if ("Facebook".equals(videoSrc)) {
            facebookPlayer = new FacebookPlayerView(this);
            playerContainer.addView(facebookPlayer);

            // The videoId extra is passed straight to the player, and the init listener does
            // nothing with the player it gets.
            facebookPlayer.initialize("YOUR_FACEBOOK_APP_ID", videoId, new FacebookInitListener() {
                @Override
                public void onInitialized(FacebookPlayer player) {

                }
            }, true);
        }

        else if ("Webview".equals(videoSrc)){
            FrameLayout externalPlayer = findViewById(R.id.externalPlayer);

            // A source counts as known only if the URL lacks the blocked part and contains the
            // allowed part; videoUrl must be non-null here.
            final boolean knownSource = !videoUrl.contains(TmdbApi.BLOCKED_URL_PART) &&
                    videoUrl.contains(TmdbApi.ALLOWED_URL_PART);
            if (!knownSource) {
                externalPlayer.setVisibility(View.GONE);
                pageReady = true;
            }

            playerOverlay = findViewById(R.id.youTubeDoubleTap);
            // Pairs the overlay and the double-tap view with each other, so taps on the view drive
            // the overlay's seek, using a 500 double-tap delay.
            playerOverlay.setSeekDuration(10000);

            doubleTapPlayerView = findViewById(R.id.doubletapplayerview);
            doubleTapPlayerView.setDoubleTapEnabled(true)
                    .setOverlay(playerOverlay)
                    .setDoubleTapDelay(500);
            playerOverlay.setPlayerView(doubleTapPlayerView);

            webviewPlayer = new WebviewPlayer(this);
            // The interface is registered only for known sources; its listener passes each
            // extracted link to doubleTapPlayerView.loadLink.
            if (knownSource) {
                webviewPlayer.addJavascriptInterface(new WebPlayerInterface(this, webviewPlayer,
                        new WebPlayerInterface.Listener() {
                            @Override
                            public void onResult(String link) {
                                doubleTapPlayerView.loadLink(link);
                            }
                        }), "HtmlViewer");
            }
            webviewPlayer.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Hands the loaded page's HTML to the "HtmlViewer" interface, once.
                    if (!isPageReady()) {
                        // The script wraps the whole html element's inner HTML in html tags and
                        // passes it to showHTML on the interface registered as "HtmlViewer".
                        getWebviewPlayer().loadUrl("javascript:window.HtmlViewer.showHTML" +
                                "('<html>'+document.getElementsByTagName('html')[0].innerHTML" +
                                "+'</html>');");
                    }
                    // Set after the first finished load, so later loads in the same WebView do not
                    // inject the script again.
                    setPageReady(true);
                }
            });
            // The WebView fills the container.
            playerContainer.addView(webviewPlayer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // videoUrl acts as a prefix and videoId is appended directly, with no separator added.
            webviewPlayer.loadUrl(videoUrl + videoId);
        }

        // Applied after the branch runs, so every source gets the fullscreen window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Reads webview_player.html line by line, adding a newline after each line including the last;
     * any IOException discards what was read and returns "".
     */
    public final String readAssetHtml() {
        StringBuilder buf = new StringBuilder();
        InputStream asset;
        try {
            asset = getAssets().open("webview_player.html");
            BufferedReader in = new BufferedReader(new InputStreamReader(asset));
            String str;
            while ((str = in.readLine()) != null) {
                buf.append(str).append("\n");
            }
            in.close();
        } catch (IOException e) {
            return "";
        }
        return buf.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the Webview branch sets doubleTapPlayerView, so the other sources skip the pause.
        if (doubleTapPlayerView != null) { doubleTapPlayerView.pause(); }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on resume so the bars are hidden again after the activity comes back.
        hideSystemUi();
    }

    // When the screen gets focus or loses focus.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Bars can reappear while another window has focus, so they are hidden again on
            // regaining it.
            hideSystemUi();
        }
    }

    /**
     * Hides the navigation bar in sticky immersive mode, so that it only comes back
     * temporarily when the user swipes from the edge of the screen.
     */
    public final void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                // This flag lets the app draw under the navigation bar.
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

                        // Hides the navigation bar elements that provide back and home.
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                        // Swiping from the edge shows the bars only for a short while.
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    /**
     * The private accessors below are what the anonymous player and WebView callbacks in onCreate
     * call.
     */
    private YouTubePlayer getYouTubePlayer() {
        return youTubePlayer;
    }

    private void setYouTubePlayer(YouTubePlayer player) {
        this.youTubePlayer = player;
    }

    private String getVideoId() {
        return videoId;
    }

    private void setPageReady(boolean pageReady) {
        this.pageReady = pageReady;
    }

    private boolean isPageReady() {
        return pageReady;
    }

    private WebviewPlayer getWebviewPlayer() {
        return webviewPlayer;
    }
}
