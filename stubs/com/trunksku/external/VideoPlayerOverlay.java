// Stand-in for the double-tap seek overlay (not served): it keeps its seek step and player.
package com.trunksku.external;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoPlayerOverlay extends FrameLayout {
    private int seekDuration;
    private DoubleTapPlayerView playerView;

    public VideoPlayerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerOverlay setSeekDuration(int duration) {
        seekDuration = duration;
        return this;
    }

    public VideoPlayerOverlay setPlayerView(DoubleTapPlayerView playerView) {
        this.playerView = playerView;
        return this;
    }
}
