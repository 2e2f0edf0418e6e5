/*
 * Tests PlayerView's prepare, play and pause against its SimpleExoPlayer. prepare builds an
 * extractor source for the URL with the user agent "custom_video_player". pause records the
 * position, and play returns to it.
 */
package app.player.view;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlayerViewTest {

    @Test
    public void prepareBuildsTheSourceAndPauseKeepsThePosition() {
        PlayerView view = new PlayerView(RuntimeEnvironment.getApplication());
        SimpleExoPlayer player = view.player;

        view.prepare("http://127.0.0.1/v.mp4");
        ExtractorMediaSource source = (ExtractorMediaSource) player.getMediaSource();
        assertEquals("http://127.0.0.1/v.mp4", source.getUri().toString());
        assertEquals("custom_video_player", source.getDataSourceFactory().getUserAgent());

        view.play();
        assertTrue(player.getPlayWhenReady());
        player.seekTo(1234);
        view.pause();
        assertFalse(player.getPlayWhenReady());
        // The move to 0 after pausing does not matter, because play seeks back to the saved 1234.
        player.seekTo(0);
        view.play();
        assertEquals(1234, player.getCurrentPosition());

        // a new path starts from 0, not from the last paused position
        view.pause();
        view.prepare("http://127.0.0.1/w.mp4");
        view.play();
        assertEquals(0, player.getCurrentPosition());
    }
}
