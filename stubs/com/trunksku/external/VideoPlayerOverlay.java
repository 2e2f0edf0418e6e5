// Stand-in for the double-tap seek overlay (not served): a plain view; its setters keep nothing.
package com.trunksku.external;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoPlayerOverlay extends FrameLayout {
    public VideoPlayerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerOverlay setSeekDuration(int duration) {
        return this;
    }

    public VideoPlayerOverlay setPlayerView(DoubleTapPlayerView playerView) {
        return this;
    }
}
