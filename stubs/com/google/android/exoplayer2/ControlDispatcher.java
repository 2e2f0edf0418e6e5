// Stand-in for ExoPlayer 2.8's ControlDispatcher (not served): the type the ui controls hand
// player commands to.
package com.google.android.exoplayer2;

public interface ControlDispatcher {
}
