package com.google.android.exoplayer2.ui;

import android.support.annotation.Nullable;

public interface u6e6u6e5u6df_2 {

  interface u6e5u6e1u6e6_2 {

    void ۥۘۦ(u6e6u6e5u6df_2 timeBar, long position);

    void ۦ۟ۙ(u6e6u6e5u6df_2 timeBar, long position);

    void ۦۥ۟(u6e6u6e5u6df_2 timeBar, long position, boolean canceled);
  }

  void setEnabled(boolean enabled);

  void ۥۘۦ(long timeMs);

  void ۥۙۚ(
      @Nullable long[] adGroupTimesMs, @Nullable boolean[] playedAdGroups, int adGroupCount);

  void ۥۡۦ(int count);

  void ۦۙۢ(long timeMs);

  void ۦۛۜ(u6e5u6e1u6e6_2 listener);

  void ۦ۟ۙ(u6e5u6e1u6e6_2 listener);

  void ۦۥ۟(long timeMs);

  void ۦۨ۠(long timeMs);
}
