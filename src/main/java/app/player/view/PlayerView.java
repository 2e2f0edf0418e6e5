/*
 * Layout view that builds its own ExoPlayer as soon as it is constructed and plays media from a
 * path given as a URI string. prepare wraps the path in a progressive extractor source fetched
 * over HTTP and resets both the player and the saved position. pause stores the current position
 * and play seeks back to it, so playback resumes where it stopped. The bandwidth meter is shared
 * between track selection and the HTTP data source, which ties initPlayer to createMediaSource.
 */
package app.player.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public class PlayerView extends LinearLayout{
    public Context context;
    public SimpleExoPlayer player;
    public DefaultBandwidthMeter bandwidthMeter;
    /**
     * Playback position in milliseconds; pause writes it, play seeks to it, prepare resets it to
     * 0.
     */
    public long position = 0;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initPlayer runs inside the constructor, so player and bandwidthMeter are non-null as
        // soon as any constructor returns, before the view is attached.
        initPlayer();
    }

    public final void initPlayer() {
        // The same meter feeds adaptive track selection here and the HTTP data source in
        // createMediaSource, so measured download rates guide which track is chosen.
        bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        // Default renderers, a track selector using the adaptive factory, and default buffering
        // limits.
        player = ExoPlayerFactory.newSimpleInstance(
                new DefaultRenderersFactory(context),
                new DefaultTrackSelector(factory),
                new DefaultLoadControl());
        // A listener with empty bodies for every player event.
        player.addListener(new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups,
                                        TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });

    }

    /**
     * Returns the field typed as ExoPlayer, so callers see only the base interface.
     */
    public ExoPlayer getPlayer() {
        return player;
    }

    public MediaSource createMediaSource(String path) {
        Uri uri = Uri.parse(path);
        // A fresh HTTP factory is built on each call, with a fixed user agent and the shared meter
        // as its transfer listener.
        DefaultHttpDataSourceFactory dataSourceFactory =
                new DefaultHttpDataSourceFactory("custom_video_player", bandwidthMeter);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The two nulls are the event handler and listener, so load errors from this source are
        // not delivered to this view.
        return new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
    }

    public void prepare(String path) {
        MediaSource mediaSource = createMediaSource(path);
        // Resets the player's position and state, and the position field, so the next play()
        // starts the new path from 0.
        position = 0;
        player.prepare(mediaSource, true, true);
    }

    public void play() {
        // Because every play seeks, calling play twice without a pause in between jumps back to
        // the last saved position.
        player.setPlayWhenReady(true);
        // Seeks to the value saved by pause(), which is 0 until the first pause after prepare.
        player.seekTo(position);
    }

    public void pause() {
        // The position is captured before playback is halted, so the next play resumes from
        // exactly this point.
        position = player.getCurrentPosition();
        player.setPlayWhenReady(false);
    }
}
