// Stand-in for ExoPlayer 2.8's HlsDataSourceFactory (not served): a data source per HLS data type.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.upstream.DataSource;

public interface HlsDataSourceFactory {
    DataSource createDataSource(int dataType);
}
