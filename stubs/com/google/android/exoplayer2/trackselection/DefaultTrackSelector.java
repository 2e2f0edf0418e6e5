// Stand-in for ExoPlayer 2.8's DefaultTrackSelector (not served): no tracks are selected.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
