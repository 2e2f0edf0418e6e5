// Stand-in for ExoPlayer 2.8's ExoPlayer (not served): the older name of Player and its listener.
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
    interface EventListener extends Player.EventListener {
    }
}
