package app.player.source;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.u6e5u6e1u6e6_2;
import com.google.android.exoplayer2.upstream.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void thePlaybackControlViewPiecesConstruct() {
        assertTrue(new u6e5u6e1u6e6_2(RuntimeEnvironment.getApplication()) instanceof PlayerControlView);
        assertTrue(u6e5u6e1u6e6_2.ۥ۫۫ instanceof ControlDispatcher);
    }
}
