// Stand-in for ExoPlayer 2.8's DefaultHttpDataSourceFactory (not served): it keeps the user agent
// it is given; nothing is fetched.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter listener) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
