/*
 * Starts a league-standings fetch for one group season. The feed client's league request for that
 * season and refresh flag is run on the background scheduler and observed on the main scheduler.
 * It is then paired with a callback holding a LeagueStandingsMapper built from this repository,
 * the season and the flag. The two string-keyed maps of entry lists are not read or written here.
 */
package app.league;

import java.util.HashMap;
import java.util.List;

import app.cache.LeagueFeedCache;
import app.rx.ConsumerObserver;

import app.feed3.ClubSettings;

import io.reactivex.l_2;
import pc.x_2;

import app.rx.AppSchedulers;

public class ArticleRepository {

    public ConsumerObserver client;

    public final HashMap<String, List<DivisionTableEntry>> cachedRequests =
            new HashMap<String, List<DivisionTableEntry>>();


    public final HashMap<String, List<DivisionTableEntry>> pendingRequests =
            new HashMap<String, List<DivisionTableEntry>>();


    public final x_2 fetchArticles(
            final String groupSeason, final boolean forceRefresh) {

            // Returns null instead of a request when the season is null or no feed client is
            // available, so callers must check the result before using it.
            if (groupSeason == null) {
                return null;
            }
            LeagueFeedCache feedClient = ((ClubSettings) this).getPrefs();
            if (feedClient != null) {


                l_2 observable = l_2.wrapSource(feedClient.fetchLeagues(groupSeason, forceRefresh))
                        .p(AppSchedulers.background)
                        .m(AppSchedulers.main);

                LeagueStandingsMapper middleware = new LeagueStandingsMapper(this, groupSeason, forceRefresh);
                androidx.activity.result.a_2 callback = new androidx.activity.result.a_2(13, middleware);
                x_2 articleCloud = new x_2<>(
                        observable,
                        callback
                );
                return articleCloud;

            }

        return null;
        }
}
