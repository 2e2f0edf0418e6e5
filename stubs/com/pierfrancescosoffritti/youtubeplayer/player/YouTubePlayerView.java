// Stand-in for the web YouTube player view (not served; no web page is loaded): initialize hands
// a player to the init listener, each listener added is told the player is ready, and
// loadVideo keeps the video id and start time and reports the playing state.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen listeners are only stored here and never called, and handleNetworkEvents is ignored;
 * the library notifies them on entering or leaving full screen and uses the flag to re-initialize
 * the player after the connection returns.
 */
public class YouTubePlayerView extends FrameLayout {
    public static final int STATE_PLAYING = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlayerUIController uiController = new PlayerUIController();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private String videoId;
    private float startSeconds;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void addListener(final AbstractYouTubePlayerListener listener) {
            listeners.add(listener);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onReady();
                }
            });
        }

        @Override
        public void loadVideo(String id, float seconds) {
            videoId = id;
            startSeconds = seconds;
            for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onStateChange(STATE_PLAYING);
            }
        }
    };

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public PlayerUIController getPlayerUIController() {
        return uiController;
    }

    public void addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        fullScreenListeners.add(listener);
    }

    public void initialize(final YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                initListener.onInitSuccess(player);
            }
        });
    }

    public List<YouTubePlayerFullScreenListener> getFullScreenListeners() {
        return fullScreenListeners;
    }

    public String getVideoId() {
        return videoId;
    }

    public float getStartSeconds() {
        return startSeconds;
    }
}
