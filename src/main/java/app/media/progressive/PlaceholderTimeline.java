package app.media.progressive;

import r4.Timeline;

/**
 * Timeline that wraps another timeline and marks all of its periods and windows as placeholders.
 */
public final class PlaceholderTimeline extends SyncRepository {

  /**
   * Initializes the placeholder timeline.
   * @param timeline The timeline to wrap.
   */
  public PlaceholderTimeline(SourceTimeline timeline) {
    super(timeline);
  }

  @Override
  public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
    // The wrapped timeline fills the period first, so the flag set next overrides its value.
    super.getPeriod(periodIndex, period, setIds);
    period.isPlaceholder = true;
    return period;
  }

  @Override
  public final Timeline.Window getWindow(
      int windowIndex,
      Timeline.Window window,
      long defaultPositionProjectionUs) {
    // The window is filled by the wrapped timeline before the flag is forced to true.
    super.getWindow(windowIndex, window, defaultPositionProjectionUs);
    window.isPlaceholder = true;
    return window;
  }
}
