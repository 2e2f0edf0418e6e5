/*
 * Defines what a seek bar must offer the playback controls: setters for position, buffered
 * position and duration, key step sizes, ad-group markers, and listeners that are told when a
 * scrub starts, moves and stops.
 */
package com.google.android.exoplayer2.ui;

import android.support.annotation.Nullable;

public interface TimeBar {

  interface OnScrubListener {

    void onScrubStart(TimeBar timeBar, long position);

    void onScrubMove(TimeBar timeBar, long position);

    void onScrubStop(TimeBar timeBar, long position, boolean canceled);
  }

  void setEnabled(boolean enabled);

  void setKeyTimeIncrement(long time);

  void setAdGroupTimesMs(
      @Nullable long[] adGroupTimesMs, @Nullable boolean[] playedAdGroups, int adGroupCount);

  void setKeyCountIncrement(int count);

  void setPosition(long position);

  void addListener(OnScrubListener listener);

  void removeListener(OnScrubListener listener);

  void setBufferedPosition(long bufferedPosition);

  void setDuration(long duration);
}
