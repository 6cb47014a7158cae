/*
 * Captures a broadcast callback, a shared counter, two lists and a Timeline so one call to
 * ControllerLegacyCbForBroadcast.a with all five can be posted as a Runnable.
 */
package androidx.media3.session;

import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class i5_2 implements Runnable {
  public final MediaSessionLegacyStub.ControllerLegacyCbForBroadcast a;
  public final AtomicInteger b;
  public final List c;
  public final List d;
  public final Timeline f;

  /**
   * The AtomicInteger is stored by reference, so every instance built with the same counter shares
   * it with its caller.
   */
  public i5_2(
      MediaSessionLegacyStub.ControllerLegacyCbForBroadcast broadcastCb,
      AtomicInteger counter,
      List list,
      ArrayList items,
      Timeline timeline) {
    this.a = broadcastCb;
    this.b = counter;
    this.c = list;
    this.d = items;
    this.f = timeline;
  }

  @Override
  public final void run() {
    List items = this.d;
    Timeline timeline = this.f;
    MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.a(
        this.a, this.b, this.c, items, timeline);
  }
}
