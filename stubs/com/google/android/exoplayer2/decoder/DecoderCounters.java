// Stand-in for ExoPlayer 2.8's DecoderCounters (not served): only passed to listener callbacks.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
}
