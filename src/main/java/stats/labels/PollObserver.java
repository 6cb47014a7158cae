/*
 * Turns each integer from LiveScoreManager's channel into work posted on the manager's handler. A
 * value becomes a TimeoutUpdater, while an error sets a 30-second delay and restarts polling.
 */
package stats.labels;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public final class PollObserver implements Observer {
  public final LiveScoreManager manager;

  public PollObserver(LiveScoreManager manager) {
    this.manager = manager;
  }

  @Override
  public void onSubscribe(Disposable d) {}

  @Override
  public void onNext(final Object value) {
    // A value that is not an Integer throws ClassCastException here.
    final Integer seconds = (Integer) value;
    this.manager.handler.post(new TimeoutUpdater(this, seconds));
  }

  @Override
  public void onError(final Throwable e) {
    this.manager.handler.post(new Runnable() {
      @Override
      public void run() {
        manager.delay = 30000L;
        manager.restart();
      }
    });
  }

  @Override
  public void onComplete() {
    // NOOP
  }
}
