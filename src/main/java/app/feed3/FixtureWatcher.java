/*
 * Kept in a static field and fed by one fixtures fetch started in its constructor. The shared
 * FixtureRepository is created if absent. The default contestant's fixtures are then chained with
 * SchedulerProvider.subscribeScheduler and a FixtureStatusObserver, which pushes its results onto
 * this watcher's integerChannel.
 */
package app.feed3;

import android.content.Context;

import app.feeds.FixtureRepository;
import app.league.IntegerSubject;
import rxschedulers.SchedulerProvider;

public final class FixtureWatcher extends IntegerSubject
{
  public static FixtureWatcher instance;

  public FixtureWatcher(Context context)
  {
    if (FixtureRepository.instance == null)
    {
      synchronized (FixtureRepository.class)
      {
        if (FixtureRepository.instance == null)
        {
          FixtureRepository.instance = new FixtureRepository(context);
        }
      }
    }
    FixtureRepository.instance.getDefaultContestant()
                              .getFixtures()
                              .p(SchedulerProvider.subscribeScheduler)
                              .c(new FixtureStatusObserver(this));
  }

  /**
   * Only the first caller's context builds the watcher; later contexts are ignored.
   */
  public static FixtureWatcher getInstance(Context context)
  {
    if (instance == null) {
      synchronized (FixtureWatcher.class)
      {
        if (instance == null)
        {
          instance = new FixtureWatcher(context);
        }
      }
    }
    return instance;
  }
}
