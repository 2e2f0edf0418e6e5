/*
 * Tests CustomVideoPlayer end to end. A chained setup (url, autoPlay, muted, callback) followed by
 * show prepares the ExoPlayer source and player view; the tests then set the player's state
 * directly and read the view's fields. Each PlayerCallback event is appended to events so the
 * exact sequence can be checked. The mute choice is checked through the shared preferences the
 * view writes.
 */
package app.player.view;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.syvovex.animehub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomVideoPlayerTest {
    /**
     * Only compared with the URI of the prepared source.
     */
    private static final String URL = "http://127.0.0.1/v.mp4";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Records callback events in order. JUnit creates a new instance for each test, so every test
     * starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private final CustomVideoPlayer.PlayerCallback callback = new CustomVideoPlayer.PlayerCallback() {
        @Override
        public void onPlay() {
            events.add("play");
        }

        @Override
        public void onPause() {
            events.add("pause");
        }

        @Override
        public void onEnded() {
            events.add("ended");
        }

        @Override
        public void onMuteChanged(boolean muted) {
            events.add("mute " + muted);
        }
    };

    private CustomVideoPlayer show(CustomVideoPlayer view) {
        // Gives the view a fixed 300-pixel height before show; another test shows a view without
        // layout params.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        view.callback(callback).show();
        return view;
    }

    private boolean savedMuted() {
        // Reads the stored mute flag, which is false when nothing has been saved.
        return context.getSharedPreferences(CustomVideoPlayer.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(CustomVideoPlayer.VOLUME_SETTINGS_KEY, false);
    }

    @Test
    public void showPreparesTheUrlAndDrivesPlayback() {
        CustomVideoPlayer view = show(new CustomVideoPlayer(context).url(URL).autoPlay(true).muted(true));
        SimpleExoPlayer player = view.player;
        ShadowAudioManager audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

        // show adds exactly one child to the view.
        assertEquals(1, view.getChildCount());
        ExtractorMediaSource source = (ExtractorMediaSource) player.getMediaSource();
        assertEquals(URL, source.getUri().toString());
        assertEquals("custom_video_player", source.getDataSourceFactory().getUserAgent());
        assertTrue(player.getPlayWhenReady());
        // A muted start sets volume 0, abandons audio focus with the view's own listener, and
        // saves the choice.
        assertEquals(0, player.getVolume(), 0);
        assertSame(view.audioFocusListener, audio.getLastAbandonedAudioFocusListener());
        assertTrue(savedMuted());
        assertSame(player, view.playerView.getPlayer());
        assertTrue(view.playerView.getUseController());
        assertEquals(1500, view.playerView.getControllerShowTimeoutMs());

        // Buffering shows the progress bar and ready hides it; with autoPlay, ready counts as
        // playing.
        player.setPlaybackState(Player.STATE_BUFFERING);
        assertEquals(View.VISIBLE, view.progressBar.getVisibility());
        player.setPlaybackState(Player.STATE_READY);
        assertEquals(View.GONE, view.progressBar.getVisibility());
        assertTrue(view.isPlaying());

        // Tapping the volume icon unmutes: full volume, audio focus requested for music, and false
        // saved.
        view.findViewById(R.id.imageViewVolume).performClick();
        assertEquals(1, player.getVolume(), 0);
        assertEquals(AudioManager.STREAM_MUSIC, audio.getLastAudioFocusRequest().streamType);
        assertFalse(savedMuted());

        player.seekTo(5000);
        // Losing focus pauses playback and keeps the position. play restores 5000 even though the
        // player was moved to 0 in between.
        audio.getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(player.getPlayWhenReady());
        assertFalse(view.isPlaying());
        player.seekTo(0);
        view.play();
        assertEquals(5000, player.getCurrentPosition());

        // Reaching the end clears the saved position.
        player.setPlaybackState(Player.STATE_ENDED);
        assertEquals(0, view.savedPosition);
        assertFalse(view.isPlaying());

        // release frees the player, returns it to idle and drops the reference; getCurrentPosition
        // then reports 0.
        view.release();
        assertTrue(player.isReleased());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertNull(view.player);
        assertEquals(0, view.getCurrentPosition());
        // The callback list must match exactly, so any extra or reordered event fails the test.
        assertEquals(Arrays.asList("play", "mute true", "pause", "play", "ended"), events);
    }

    @Test
    public void theSavedMuteChoiceIsLoadedWhenNoneIsGiven() {
        // The first view saves the muted choice. The second view, given no choice, loads it: the
        // icon is selected and the volume is 0.
        show(new CustomVideoPlayer(context).url(URL).muted(true));
        CustomVideoPlayer view = show(new CustomVideoPlayer(context).url(URL));

        assertTrue(view.volumeImage.isSelected());
        assertEquals(0, view.player.getVolume(), 0);
    }

    @Test
    public void readyFollowsPlayWhenReadyAndAnErrorResets() {
        CustomVideoPlayer view = show(new CustomVideoPlayer(context).url(URL));
        // Without autoPlay, playWhenReady is false, so the ready state alone does not count as
        // playing.
        view.player.setPlaybackState(Player.STATE_READY);
        assertFalse(view.isPlaying());

        view.play();
        view.player.seekTo(3000);
        view.player.setPlaybackState(Player.STATE_BUFFERING);
        // An error while buffering hides the progress bar, stops playback, clears the saved 3000
        // position and reports ended, not pause.
        view.player.setPlayerError(new ExoPlaybackException(new IOException("no route")));
        assertFalse(view.isPlaying());
        assertEquals(View.GONE, view.progressBar.getVisibility());
        assertEquals(0, view.savedPosition);
        assertEquals(Arrays.asList("play", "ended"), events);
    }

    @Test
    public void rewindAndForwardStepTenSecondsAndStopAtTheEnds() {
        CustomVideoPlayer view = show(new CustomVideoPlayer(context).url(URL));
        view.player.setDuration(60000);
        view.seekTo(4000);

        // Steps are 10 000 ms. A rewind from 4000 stops at 0 and disables the rewind button.
        view.rewindFrameLayout.performClick();
        assertEquals(0, view.getCurrentPosition());
        assertFalse(view.rewindFrameLayout.isClickable());

        // Forward from 0 reaches 10 000 and re-enables rewind.
        view.forwardFrameLayout.performClick();
        assertEquals(10000, view.getCurrentPosition());
        assertTrue(view.rewindFrameLayout.isClickable());

        view.seekTo(55000);
        // From 55 000, a 10 s step would pass the 60 000 duration, so the position stays put and
        // forward disables itself.
        view.forwardFrameLayout.performClick();
        assertEquals(55000, view.getCurrentPosition());
        assertFalse(view.forwardFrameLayout.isClickable());

        // a rewind tap at 3 s leaves both disabled; the next ready state enables both again
        view.seekTo(3000);
        view.rewindFrameLayout.performClick();
        view.player.setPlaybackState(Player.STATE_READY);
        assertTrue(view.rewindFrameLayout.isClickable());
        assertTrue(view.forwardFrameLayout.isClickable());
    }

    @Test
    public void aViewBuiltInCodeTakesItsUrlBeforeShowAndShowsWithoutLayoutParams() {
        CustomVideoPlayer view = new CustomVideoPlayer(context);
        // setUrl is the plain setter for a view made in code.
        view.setUrl(URL);
        view.show();
        assertEquals(1, view.getChildCount());
        assertEquals(URL, ((ExtractorMediaSource) view.player.getMediaSource()).getUri().toString());
    }

    @Test
    public void releaseWithoutShowReleasesThePlayer() {
        CustomVideoPlayer view = new CustomVideoPlayer(context);
        // The player exists from construction, so release without show must still free it.
        SimpleExoPlayer player = view.player;
        view.release();
        assertTrue(player.isReleased());
    }
}
