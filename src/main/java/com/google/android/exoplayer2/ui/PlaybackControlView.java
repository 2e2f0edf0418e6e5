/*
 * Keeps the PlaybackControlView name usable on top of PlayerControlView: each constructor hands
 * its arguments unchanged to the matching super constructor, and the nested types re-export the
 * control dispatcher and the visibility listener under this class.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public class PlaybackControlView extends PlayerControlView {

  /**
   * Adds no behaviour; it only makes the library's default dispatcher also an instance of this
   * class's ControlDispatcher type, so DEFAULT_CONTROL_DISPATCHER can be typed as one.
   */
  public static final class DefaultControlDispatcher extends com.google.android.exoplayer2.DefaultControlDispatcher
      implements ControlDispatcher {}

  @Deprecated
  public interface ControlDispatcher extends com.google.android.exoplayer2.ControlDispatcher {}

  @Deprecated
  public static final ControlDispatcher DEFAULT_CONTROL_DISPATCHER = new DefaultControlDispatcher();

  @Deprecated
  public interface VisibilityListener
      extends PlayerControlView.VisibilityListener {}

  /**
   * All times here are in milliseconds: 5000 for the rewind step and the show timeout, and 15000
   * for fast forward.
   */
  public static final int DEFAULT_REWIND_MS = 5000;
  public static final int MAX_WINDOWS_FOR_MULTI_WINDOW_TIME_BAR = 100;
  public static final int DEFAULT_FAST_FORWARD_MS = 15000;
  public static final int DEFAULT_REPEAT_TOGGLE_MODES = 0;
  public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

  public PlaybackControlView(Context context) {
    super(context);
  }

  public PlaybackControlView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public PlaybackControlView(
      Context context, AttributeSet attrs, int defStyleAttrs, AttributeSet playbackAttrs) {
    super(context, attrs, defStyleAttrs, playbackAttrs);
  }
}
