/*
 * Checks that MediaSourceFactoryAdapter returns the DataSource produced by the factory it wraps
 * for any data type asked: 0 and 2 both give the same instance, not a wrapper.
 */
package app.player.source;

import com.google.android.exoplayer2.upstream.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MediaSourceFactoryAdapterTest {

    @Test
    public void everyDataTypeGetsASourceFromTheWrappedFactory() {
        final DataSource source = new DataSource() {
        };
        MediaSourceFactoryAdapter adapter = new MediaSourceFactoryAdapter(() -> source);

        assertSame(source, adapter.createDataSource(0));
        assertSame(source, adapter.createDataSource(2));
    }
}
