// Stand-in for ExoPlayer 2.8's ExtractorMediaSource (not served): it keeps the media uri and the
// factory its data would be read through; nothing is read.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public final class ExtractorMediaSource implements MediaSource {
    public interface EventListener {
    }

    private final Uri uri;
    private final DefaultHttpDataSourceFactory dataSourceFactory;

    public ExtractorMediaSource(Uri uri, DefaultHttpDataSourceFactory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory, Handler eventHandler,
                                EventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public Uri getUri() {
        return uri;
    }

    public DefaultHttpDataSourceFactory getDataSourceFactory() {
        return dataSourceFactory;
    }
}
