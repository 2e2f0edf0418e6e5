// Stand-in for ExoPlayer 2.8's ExoPlaybackException (not served): a failed playback and its cause.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
