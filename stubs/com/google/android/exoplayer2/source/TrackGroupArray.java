// Stand-in for ExoPlayer 2.8's TrackGroupArray (not served): only passed to listener callbacks.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
