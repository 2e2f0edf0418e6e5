// Stand-in for ExoPlayer 2.8's Timeline (not served): only passed to listener callbacks.
package com.google.android.exoplayer2;

public final class Timeline {
}
