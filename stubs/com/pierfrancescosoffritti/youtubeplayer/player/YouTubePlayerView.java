// Stand-in for the web YouTube player view (not served; no web page is loaded): initialize hands
// a controller to the init listener, each listener added is told the player is ready, and
// loadVideo keeps the video id and start time and reports the playing state.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ytplayer.FullScreenListener;
import ytplayer.PlayerController;
import ytplayer.PlayerEventListener;
import ytplayer.PlayerInitListener;

public class YouTubePlayerView extends FrameLayout {
    public static final int STATE_PLAYING = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlayerUIController uiController = new PlayerUIController();
    private final List<FullScreenListener> fullScreenListeners = new ArrayList<>();
    private final List<PlayerEventListener> listeners = new ArrayList<>();
    private String videoId;
    private float startSeconds;

    private final PlayerController controller = new PlayerController() {
        @Override
        public void addListener(final PlayerEventListener listener) {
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
            for (PlayerEventListener listener : new ArrayList<>(listeners)) {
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

    public void addFullScreenListener(FullScreenListener listener) {
        fullScreenListeners.add(listener);
    }

    public void initialize(final PlayerInitListener initListener, boolean handleNetworkEvents) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                initListener.onInitSuccess(controller);
            }
        });
    }

    public List<FullScreenListener> getFullScreenListeners() {
        return fullScreenListeners;
    }

    public String getVideoId() {
        return videoId;
    }

    public float getStartSeconds() {
        return startSeconds;
    }
}
