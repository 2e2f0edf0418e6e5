// Stand-in for ExoPlayer 2.8's SimpleExoPlayer (not served): no decoding or rendering. It records
// what it is told (source, play/pause, position, volume, stop, release) and reports the states it
// is driven to, by setPlaybackState and setPlayerError, to its listeners.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements ExoPlayer {
    /** Duration while it is unknown (ExoPlayer's C.TIME_UNSET). */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final List<Player.EventListener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long position;
    private long duration = TIME_UNSET;
    private float volume = 1;
    private boolean released;

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition)
            position = 0;
        if (resetState)
            duration = TIME_UNSET;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public long getCurrentPosition() {
        return position;
    }

    /** The length of the media, once known. */
    public void setDuration(long durationMs) {
        duration = durationMs;
    }

    public long getDuration() {
        return duration;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    /** Moves to the given STATE_* and reports it. */
    public void setPlaybackState(int state) {
        playbackState = state;
        for (Player.EventListener listener : new ArrayList<>(listeners))
            listener.onPlayerStateChanged(playWhenReady, state);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /** Reports a failed playback; the player goes back to STATE_IDLE. */
    public void setPlayerError(ExoPlaybackException error) {
        playbackState = STATE_IDLE;
        for (Player.EventListener listener : new ArrayList<>(listeners))
            listener.onPlayerError(error);
    }

    public void stop() {
        setPlaybackState(STATE_IDLE);
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
