// Stand-in for ExoPlayer 2.8's DefaultControlDispatcher (not served).
package com.google.android.exoplayer2;

public class DefaultControlDispatcher implements ControlDispatcher {
}
