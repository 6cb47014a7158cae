/*
 * A Poller kept as a single shared instance, whose polling interval follows the integers published
 * on the FixtureWatcher channel. The constructor makes sure a FixtureRepository exists and keeps
 * it. It then subscribes a PollObserver, and each value that observer receives reaches a
 * TimeoutUpdater, which resets the delay and restarts polling.
 */
package stats.labels;

import android.content.Context;

import io.reactivex.Observable;

import app.feed3.FixtureWatcher;

import app.league.IntegerSubject;

import app.feeds.FixtureRepository;

import polling.Poller;

public final class LiveScoreManager extends Poller {

  public static LiveScoreManager $instance;
  
  public final FixtureRepository api;

  public LiveScoreManager(final Context context) {
    final IntegerSubject streamerObservable = FixtureWatcher.getInstance(context);
    if (FixtureRepository.instance == null) {
      synchronized (FixtureRepository.class) {
        if (FixtureRepository.instance == null) {
          FixtureRepository.instance = new FixtureRepository(context);
        }
      }
    }
    this.api = FixtureRepository.instance;

    Observable source;

    // The channel field is read while holding the subject's own monitor.
    synchronized (streamerObservable) {
      source = streamerObservable.integerChannel;
    }

    source.subscribeOn(td.a_2.c).observeOn(td.a_2.b).subscribe(new PollObserver(this));
  }

  /**
   * Only the first call creates the instance; later calls ignore ctx and return that same object.
   */
  public static LiveScoreManager getInstance(final Context ctx) {
    if ($instance == null) {
      synchronized(LiveScoreManager.class) {
        if ($instance == null) {
          $instance = new LiveScoreManager(ctx);
        }
      }
    }
    
    return $instance;
  }
}
