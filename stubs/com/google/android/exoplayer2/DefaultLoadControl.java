// Stand-in for ExoPlayer 2.8's DefaultLoadControl (not served): nothing is loaded.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
