// Stand-in for ExoPlayer 2.8's DefaultBandwidthMeter (not served): nothing is measured.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
