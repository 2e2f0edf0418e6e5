/*
 * Wraps an ExoPlayer instance in a RelativeLayout that plays one HTTP video URL, with a mute
 * toggle and ten-second rewind and forward buttons. The constructors build the player and its
 * listener at once; the builder setters then configure the view, and show() inflates the layout,
 * binds the views and the audio manager, and calls prepare() to load the URL. Mute state drives
 * both the player volume and audio focus, and it is stored in SharedPreferences so the next player
 * starts with it. The single PlayerEventListener turns player states, volume clicks and seek bar
 * releases back into calls on this view. releasePlayer() nulls both player and context, so nothing
 * that needs them should run after it.
 */
package app.player.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syvovex.animehub.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.trunksku.external.DoubleTapPlayerView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

import util.ResourceUtils;

/**
 * The GestureListener double-tap callbacks below have empty bodies, so double taps reach this
 * class but change nothing.
 */
public class CustomVideoPlayer extends RelativeLayout implements GestureListener{

    /**
     * Preference file and key holding the last applied mute flag; MODE_PRIVATE keeps the file to
     * this app.
     */
    public static final String PREFS_NAME = "CUSTOM_VIDEO_PLAYER";
    public static final String VOLUME_SETTINGS_KEY = "VOLUME_SETTINGS";
    public static final int PRIVATE_MODE = Context.MODE_PRIVATE;

    public String url;
    public PlayerCallback playerCallback;
    public SimpleExoPlayer player;
    public SimpleExoPlayerView playerView;
    public ProgressBar progressBar;
    public ImageView volumeImage;
    public boolean autoPlay;
    /**
     * Set only by muted(boolean), so loadVolumeSetting keeps an explicit choice instead of the
     * stored one.
     */
    public boolean volumeSet;
    public Context context;
    public AudioManager audioManager;
    public SharedPreferences preferences;
    /**
     * True means volume 0 and no audio focus held; false means full volume with focus requested.
     */
    public boolean muted;
    /**
     * Set true by startPlayback, false on pause, release and reset, and to playWhenReady whenever
     * the player becomes ready.
     */
    public boolean playing;
    /**
     * Milliseconds that startPlayback seeks to; pausePlayback stores the current position here,
     * while prepare and resetPlayback put it back to 0.
     */
    public long savedPosition = 0;
    public boolean hideController;
    /**
     * Zero width or height means no size override in inflateLayout.
     */
    public int width;
    public int height;
    public PlayerEventListener playerEventListener;
    public DefaultBandwidthMeter bandwidthMeter;
    public TextView forwardText;
    public TextView rewindText;
    public FrameLayout forwardFrameLayout;
    public FrameLayout rewindFrameLayout;
    public AnimationDrawable forwardAnimation;
    public AnimationDrawable rewindAnimation;
    public DoubleTapPlayerView doubleTapPlayerView;

    /**
     * Every constructor calls init, so the player exists right after construction, before show()
     * has bound any view.
     */
    public CustomVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public CustomVideoPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomVideoPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are recorded first; super.onMeasure then measures the children and sets
        // the final dimension.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds a progressive, extractor-based source read over HTTP, sharing the bandwidth meter
     * that the track selector uses; the two nulls leave out an event handler and listener, so load
     * events are not reported.
     */
    public final MediaSource buildMediaSource(String url) {
        Uri uri = Uri.parse(url);
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("custom_video_player", bandwidthMeter);
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource(uri, dataSourceFactory, defaultExtractorsFactory, null, null);
    }

    public final void onControlsVisibilityChanged(boolean visible) {
    }

    /**
     * Does nothing once the player is null, so a second call is harmless. Focus is abandoned
     * first, and the listener is removed before release so this view gets no further events from
     * the instance.
     */
    public final void releasePlayer() {
        if (player != null) {
            playing = false;
            context = null;
            // audioManager is bound by inflateLayout; without it no focus was requested.
            if (audioManager != null)
                audioManager.abandonAudioFocus(audioFocusListener);
            player.stop();
            player.setPlayWhenReady(false);
            player.removeListener(playerEventListener);
            player.release();
            player = null;
        }
    }

    /**
     * Keeps the position so the next startPlayback resumes from it: pausing at 42000 ms makes a
     * later play seek to 42000.
     */
    public final void pausePlayback() {
        if (player != null) {
            playing = false;
            if(playerCallback != null)
                playerCallback.onPause();
            savedPosition = player.getCurrentPosition();
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Runs on playback end, on player error and on a failed prepare, so onEnded reports all three.
     * It needs progressBar, which inflateLayout binds.
     */
    public final void resetPlayback() {
        playing = false;
        savedPosition = 0;
        progressBar.setVisibility(View.GONE);
        if(playerCallback != null)
            playerCallback.onEnded();
    }

    /**
     * A null url does nothing. Any position set earlier with setSavedPosition is discarded here,
     * and the source is prepared with position and state reset. The mute setting is then loaded
     * and applied, and any exception falls through to resetPlayback.
     */
    public final void prepare() {
        try {

            if (url != null) {
                savedPosition = 0;
                MediaSource videoSource = buildMediaSource(url);
                player.prepare(videoSource, true, true);
                if (autoPlay)
                    startPlayback();
                loadVolumeSetting();
                updateVolume();
            }
        } catch (Exception e) {
            e.printStackTrace();
            resetPlayback();
        }
    }

    /**
     * Every call seeks to savedPosition after setting playWhenReady, so playback resumes where
     * pausePlayback left it, or at 0 after prepare.
     */
    public final void startPlayback() {
        if(player != null) {
            playing = true;
            if (playerCallback != null)
                playerCallback.onPlay();
            player.setPlayWhenReady(true);
            player.seekTo(savedPosition);
        }
    }

    /**
     * Needs player, audioManager and volumeImage bound. The button's selected state mirrors muted,
     * and saving on every call keeps the preference equal to the last applied state.
     */
    public final void updateVolume() {
        volumeImage.setSelected(muted);
        if (muted) {
            player.setVolume(0);
            audioManager.abandonAudioFocus(audioFocusListener);
        } else {
            player.setVolume(1);
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        saveVolumeSetting();
    }

    /**
     * Reads false when nothing has been saved yet.
     */
    public final void loadVolumeSetting() {
        if (!volumeSet)
            muted = preferences.getBoolean(VOLUME_SETTINGS_KEY, false);
    }

    /**
     * The same bandwidth meter feeds adaptive track selection here and the HTTP data source in
     * buildMediaSource. The listener is registered once and removed only by releasePlayer.
     */
    public final void init(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        bandwidthMeter = new DefaultBandwidthMeter();
        playerEventListener = new PlayerEventListener();
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(context), new DefaultTrackSelector(trackSelectionFactory),
                new DefaultLoadControl());
        player.addListener(playerEventListener);
    }

    public final void saveVolumeSetting() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(VOLUME_SETTINGS_KEY, muted);
        editor.apply();
    }

    /**
     * All three loss kinds pause playback, including the duckable one, which pauses instead of
     * lowering volume. Focus gains are ignored, so playback never restarts on its own.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    onAudioFocusLost();
                    break;
            }
        }
    };

    /**
     * Call after the builder setters: inflateLayout reads width, height, hideController, url and
     * autoPlay at that moment.
     */
    public void show() {
        inflateLayout();
    }

    /**
     * One instance serves as the volume button's click listener, the seek bar listener and the
     * player listener; only onClick, onPlayerError, onStopTrackingTouch and onPlayerStateChanged
     * do work.
     */
    public class PlayerEventListener implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Player.EventListener, VideoRendererEventListener, AudioRendererEventListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imageViewVolume:
                    if (playerCallback != null)
                        playerCallback.onMuteChanged(muted);
                    muted = !muted;
                    updateVolume();
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // A playback error resets position and spinner and reports onEnded to the callback.
            resetPlayback();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Resumes through startPlayback, which seeks to savedPosition; the bar's progress is
            // not read here.
            startPlayback();
        }

        @Override
        public void onRenderedFirstFrame(Surface surface) {

        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        // Buffering shows the spinner, ready hides it, ended resets the player
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_READY:
                    playerView.hideController();
                    // A player that is ready but paused reports playing as false.
                    playing = playWhenReady;
                    progressBar.setVisibility(View.GONE);
                    // Re-enables both seek buttons after seekToPosition disabled one at an edge.
                    rewindFrameLayout.setClickable(true);
                    forwardFrameLayout.setClickable(true);
                    break;
                case Player.STATE_BUFFERING:
                    // Skipping when the spinner is already visible avoids hiding the controller
                    // again on repeated buffering reports.
                    if (progressBar.getVisibility() == View.VISIBLE)
                        break;
                    playerView.hideController();
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                // Idle and any other state are ignored.
                case Player.STATE_ENDED:
                    resetPlayback();
                    break;
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onVideoEnabled(DecoderCounters counters) {

        }

        @Override
        public void onVideoInputFormatChanged(Format format) {

        }

        @Override
        public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

        }

        @Override
        public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

        }

        @Override
        public void onVideoDisabled(DecoderCounters counters) {

        }

        @Override
        public void onAudioEnabled(DecoderCounters counters) {

        }

        @Override
        public void onAudioInputFormatChanged(Format format) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onAudioDisabled(DecoderCounters counters) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onDroppedFrames(int count, long elapsedMs) {

        }

        @Override
        public void onAudioSessionId(int audioSessionId) {

        }

    }

    /**
     * Pausing saves the position, so the next play continues from there.
     */
    public void onAudioFocusLost() {
        pausePlayback();
    }

    @Override
    public void onDoubleTapLeft(float x, float y) {

    }

    @Override
    public void onDoubleTapRight(float x, float y) {

    }

    @Override
    public void onDoubleTapCenter(float x, float y) {

    }

    @Override
    public void onDoubleTapEnd() {

    }

    /**
     * The layout is inflated without attaching and added only at the end, after every binding; any
     * exception stops before addView, so nothing is shown and only a stack trace is printed.
     */
    public final void inflateLayout() {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_video_player, this, false);
            ConstraintLayout constraintLayoutParent = view.findViewById(R.id.constraintLayoutParent);
            ViewGroup.LayoutParams params = constraintLayoutParent.getLayoutParams();
            // Copies this view's own layout params, which are null until it has params of its own;
            // until then the layout's own size stays.
            if (getLayoutParams() != null) {
                params.width = getLayoutParams().width;
                params.height = getLayoutParams().height;
            }
            // Width only sets a minimum, while height also forces the layout height: height(600)
            // gives a minimum and an exact height of 600, width(400) only a minimum width of 400.
            if (width != 0) {
                constraintLayoutParent.setMinWidth(width);
            }
            if (height != 0) {
                constraintLayoutParent.setMinHeight(height);
                params.height = height;
            }

            constraintLayoutParent.setLayoutParams(params);
            // Bound before prepare, because updateVolume in prepare calls the audio manager.
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            playerView = view.findViewById(R.id.simpleExoPlayerView);
            // When shown, the controller hides after 1500 ms without interaction.
            playerView.setUseController(!hideController);
            playerView.setControllerShowTimeoutMs(1500);
            playerView.hideController();
            progressBar = view.findViewById(R.id.progressBar);
            // Tints the spinner white by multiplying its drawable with the color.
            progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.color_white), PorterDuff.Mode.MULTIPLY);
            volumeImage = view.findViewById(R.id.imageViewVolume);
            // Also bound before prepare, since updateVolume sets its selected state.
            volumeImage.setOnClickListener(playerEventListener);
            playerView.setPlayer(player);
            prepare();

            forwardText = view.findViewById(R.id.tvForward);
            rewindText = view.findViewById(R.id.tvRewind);
            forwardFrameLayout = view.findViewById(R.id.forwardFrameLayout);
            rewindFrameLayout = view.findViewById(R.id.rewindFrameLayout);
            forwardAnimation = (AnimationDrawable) ResourceUtils.getDrawable(context, R.drawable.yt_forward_animation);
            rewindAnimation = (AnimationDrawable) ResourceUtils.getDrawable(context, R.drawable.yt_rewind_animation);
            forwardText.setCompoundDrawablesWithIntrinsicBounds(null, forwardAnimation, null, null);
            rewindText.setCompoundDrawablesWithIntrinsicBounds(null, rewindAnimation, null, null);

            rewindFrameLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both buttons add seekStepMs / 1000 to seekSeconds, 10 per tap with the
                    // default step, whatever the direction.
                    seekSeconds += (seekStepMs / 1000);
                    // Rewinding from 4000 ms targets -6000, which seekToPosition clamps to 0.
                    seekToPosition(player.getCurrentPosition() - seekStepMs);
                }
            });
            forwardFrameLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    seekSeconds += (seekStepMs / 1000);
                    // Going forward from 95000 ms of a 100000 ms video targets 105000, which is
                    // past the end, so no seek happens.
                    seekToPosition(player.getCurrentPosition() + seekStepMs);
                }
            });

            addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives 0 once the player has been released.
     */
    public long getCurrentPosition() {
        if (player != null)
            return player.getCurrentPosition();
        else
            return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Once the views exist, a new URL is prepared at once, and playback restarts only if autoPlay
     * is set.
     */
    public void setUrl(String url) {
        this.url = url;
        // Before show() has bound the views, show() prepares the url.
        if (volumeImage != null)
            prepare();
    }

    public void play() {
        startPlayback();
    }

    public void release() {
        releasePlayer();
    }

    public void seekTo(long position) {
        // Seeks directly, without the clamping or button updates of seekToPosition.
        player.seekTo(position);
    }

    /**
     * Used by the next startPlayback, unless prepare runs first and resets it to 0.
     */
    public void setSavedPosition(long position) {
        this.savedPosition = position;
    }

    /**
     * Builder setters only store values; they take effect when show() inflates the layout.
     */
    public CustomVideoPlayer autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public CustomVideoPlayer url(String url) {
        this.url = url;
        return this;
    }

    public CustomVideoPlayer hideController(boolean hideController) {
        this.hideController = hideController;
        return this;
    }

    public CustomVideoPlayer width(int width) {
        this.width = width;
        return this;
    }

    public CustomVideoPlayer height(int height) {
        this.height = height;
        return this;
    }

    /**
     * Marks the choice as explicit so the stored preference does not override it.
     */
    public CustomVideoPlayer muted(boolean muted) {
        this.volumeSet = true;
        this.muted = muted;
        return this;
    }

    public CustomVideoPlayer callback(PlayerCallback callback) {
        this.playerCallback = callback;
        return this;
    }

    /**
     * onEnded is also called on player errors and failed preparation, not only at the natural end.
     */
    public interface PlayerCallback {
        void onPlay();
        void onPause();
        void onEnded();
        void onMuteChanged(boolean muted);
    }

    /**
     * Step of each rewind or forward tap in milliseconds; seekSeconds sums the steps taken in
     * seconds.
     */
    public int seekStepMs = 10000;
    public int seekSeconds = 0;

    public final void seekToPosition(long position) {
        // Targets at or below zero are clamped to 0 and disable the rewind button. Targets at or
        // past the duration do not seek at all and disable the forward button. A seek that lands
        // inside, or the next ready state, makes both clickable again.
        if (position <= 0) {
            player.seekTo(0);
            rewindFrameLayout.setClickable(false);
        } else {
            // While the duration is unknown, ExoPlayer reports C.TIME_UNSET, a large negative
            // value, so any positive target lands here and only disables the forward button.
            if (position >= player.getDuration()) {
                forwardFrameLayout.setClickable(false);
            } else {
                player.seekTo(position);
                rewindFrameLayout.setClickable(true);
                forwardFrameLayout.setClickable(true);
            }
        }
    }
}
