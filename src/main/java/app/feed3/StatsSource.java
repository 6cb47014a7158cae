package app.feed3;

import app.feeds.SettingsRepository;
import io.reactivex.Observable;
import io.reactivex.l_2;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

/**
 * The stats of the current first-team match: each subscription to updates fetches the stats feed
 * of the match the main fixture cache holds (nothing without a current match or its external id).
 */
public final class StatsSource {
  public final l_2<StatsFeed> updates;

  public StatsSource(final SettingsRepository repository, final MatchViewModel matches) {
    updates = l_2.wrapSource(Observable.defer(() -> {
      Match match = matches != null ? matches.currentMatch : null;
      String externalId = match != null && match.getMatchInfo() != null ? match.getMatchInfo().getExternalId() : null;
      return externalId != null ? repository.fetchStats(externalId) : Observable.<StatsFeed>empty();
    }));
  }
}
