/*
 * Gathers the shared repositories behind match statistics and keeps them refreshed. The
 * constructor makes sure the FixtureRepository, PollRepository, StatsRepository and ScoreTracker
 * singletons exist, keeps all but the first, registers a ChannelHandler and then calls refresh.
 * refresh builds a chain over the StatsRepository's stats updates that ends in a StatsCallback
 * bound to that same repository, then asks the ScoreTracker to load stats.
 */
package stats.labels;

import android.content.Context;

import io.reactivex.i_2;

import feed.ChannelHandler;
import feed.ChannelRegistry;
import feed.StatsCallback;
import app.feed3.StatsRepository;
import app.feed3.ScoreTracker;

import org.greenrobot.eventbus.ThreadMode;

import pc.j0_2;
import pc.k_2;

import app.feeds.PollRepository;
import app.feeds.FixtureRepository;

import events.MatchEvent;

public final class MatchDataLoader {
  public static MatchDataLoader $instance;

  public final StatsRepository dataSource;
  public final ScoreTracker manager;
  public final PollRepository settings;

  public MatchDataLoader(final Context ctx) {
    if (FixtureRepository.instance == null) {
      synchronized (FixtureRepository.class) {
        if (FixtureRepository.instance == null) {
          FixtureRepository.instance = new FixtureRepository(ctx);
        }
      }
    }
    if (PollRepository.instance == null) {
      synchronized (PollRepository.class) {
        if (PollRepository.instance == null) {
          PollRepository.instance = new PollRepository(ctx);
        }
      }
    }
    settings = PollRepository.instance;

    // The handler is registered under the key "713" before refresh first runs.
    ChannelRegistry.getInstance(ctx).channels.register("713", new ChannelHandler());

    if (StatsRepository.instance == null) {
      synchronized (StatsRepository.class) {
        if (StatsRepository.instance == null) {
          StatsRepository.instance = new StatsRepository(ctx);
        }
      }
    }
    dataSource = StatsRepository.instance;
    if (ScoreTracker.instance == null) {
      synchronized (ScoreTracker.class) {
        if (ScoreTracker.instance == null) {
          ScoreTracker.instance = new ScoreTracker(ctx);
        }
      }
    }
    manager = ScoreTracker.instance;

    // refresh reads dataSource and manager, so this call must stay after both assignments; called
    // earlier, it would find them null.
    refresh();
  }

  public final void refresh() {
    final StatsRepository repository = this.dataSource;
    final j0_2 subscribed = repository.statsSource.updates.p(td.a_2.c);
    final i_2 observed = new k_2<>(subscribed).d(td.a_2.b);
    observed.a(new oc.b_2<>(new StatsCallback(repository, 0), new androidx.appcompat.widget.a_2(), kc.a_2.c));

    this.manager.loadStats();
  }

  /**
   * EventBus delivers each MatchEvent on the main thread, and each one repeats the whole refresh,
   * including building a new chain.
   */
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(final MatchEvent ev) {
    refresh();
  }
}
