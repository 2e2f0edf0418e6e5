// Stand-in for the double-tap video player view (not served): it keeps the link it is told to
// load and whether it is playing; no decoding or rendering.
package com.trunksku.external;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DoubleTapPlayerView extends FrameLayout {
    private String link;
    private boolean playing;

    public DoubleTapPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleTapPlayerView setDoubleTapEnabled(boolean enabled) {
        return this;
    }

    public DoubleTapPlayerView setOverlay(VideoPlayerOverlay overlay) {
        return this;
    }

    public DoubleTapPlayerView setDoubleTapDelay(int delay) {
        return this;
    }

    /** Starts playing the given media link. */
    public void loadLink(String link) {
        this.link = link;
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public String getLink() {
        return link;
    }

    public boolean isPlaying() {
        return playing;
    }
}
