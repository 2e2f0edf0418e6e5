package app.player.source;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * 媒体源工厂适配器
 * 将 DataSource.Factory 适配为 HlsDataSourceFactory 接口
 */
public final class MediaSourceFactoryAdapter implements HlsDataSourceFactory {
    
    public final DataSource.Factory dataSourceFactory;
    
    public MediaSourceFactoryAdapter(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
    
    @Override
    public DataSource createDataSource(int dataType) {
        // dataType is ignored; every data type gets a source from the same wrapped factory.
        return dataSourceFactory.createDataSource();
    }
}
