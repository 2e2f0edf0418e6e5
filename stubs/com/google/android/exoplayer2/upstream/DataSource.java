// Stand-in for ExoPlayer 2.8's DataSource (not served): the type a factory makes.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
