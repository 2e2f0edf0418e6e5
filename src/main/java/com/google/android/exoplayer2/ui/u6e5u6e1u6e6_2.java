package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public class u6e5u6e1u6e6_2 extends com.google.android.exoplayer2.ui.PlayerControlView {

  public static final class u6e5u6d8u6e6_2 extends com.google.android.exoplayer2.DefaultControlDispatcher
      implements u6e5u6d9u6da_2 {}

  @Deprecated
  public interface u6e5u6d9u6da_2 extends com.google.android.exoplayer2.ControlDispatcher {}

  @Deprecated
  public static final u6e5u6d9u6da_2 ۥ۫۫ = new u6e5u6d8u6e6_2();

  @Deprecated
  public interface u6e6u6dbu6dc_2
      extends com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {}

  public static final int ۥۛۥ = 5000;
  public static final int ۥۤۖ = 100;
  public static final int ۦۘۚ = 15000;
  public static final int ۦۛۤ = 0;
  public static final int ۦۨ = 5000;

  public u6e5u6e1u6e6_2(Context context) {
    super(context);
  }

  public u6e5u6e1u6e6_2(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public u6e5u6e1u6e6_2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public u6e5u6e1u6e6_2(
      Context context, AttributeSet attrs, int defStyleAttrs, AttributeSet playbackAttrs) {
    super(context, attrs, defStyleAttrs, playbackAttrs);
  }
}
