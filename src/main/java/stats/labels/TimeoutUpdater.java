/*
 * Posted by PollObserver, it maps the received value to the Poller's delay and then restarts the
 * Poller.
 */
package stats.labels;

import polling.Poller;

public final class TimeoutUpdater implements Runnable {
  public final PollObserver owner;
  public final Integer seconds;

  public TimeoutUpdater(PollObserver owner, Integer seconds) {
    this.owner = owner;
    this.seconds = seconds;
  }

  @Override
  public void run() {
    final Poller manager = this.owner.manager;

    // Picks the delay in milliseconds from the received value
    manager.delay =(long) switch (this.seconds) {
      case 2 -> 25000L;
      case 1 -> 45000L;
      case 3 -> 120000L;
      // Any other value, such as 0 or 4, gives 180000 ms.
      default -> 180000L;
    };

    manager.restart();
  }
}
