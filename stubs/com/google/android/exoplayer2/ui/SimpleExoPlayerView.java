// Stand-in for ExoPlayer 2.8's SimpleExoPlayerView (not served): an empty frame that keeps the
// player and the controller settings it is given; nothing is drawn.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class SimpleExoPlayerView extends FrameLayout {
    private Player player;
    private boolean useController = true;
    private int controllerShowTimeoutMs = 5000;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public boolean getUseController() {
        return useController;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
    }

    public int getControllerShowTimeoutMs() {
        return controllerShowTimeoutMs;
    }

    /** No controller is drawn, so there is none to hide. */
    public void hideController() {
    }
}
