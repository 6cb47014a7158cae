package othermedia.android.clubcast_lib.club_cast_network.opta;

import io.reactivex.l_2;

import java.util.Map;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for the sports-data feed: league tables, match stats and the allowed content.
 * The outlet key goes as the "outlet" query; "yes"/"no" asks for live standings or detailed stats.
 */
public interface OptaRequest {

    /** The callers' order; Retrofit takes no @Path after a @Query, so it hands on to standings. */
    default l_2<LeagueFeed> getLeague(String apiKey, String tournamentCalendarId, String live) {
        return standings(tournamentCalendarId, apiKey, live);
    }

    @GET("opta/standings/{id}")
    l_2<LeagueFeed> standings(@Path("id") String tournamentCalendarId,
                              @Query("outlet") String apiKey,
                              @Query("live") String live);

    /** The callers' order; hands on to matchStats as getLeague does. */
    default l_2<StatsFeed> getStats(String apiKey, String matchId, String detailed) {
        return matchStats(matchId, apiKey, detailed);
    }

    @GET("opta/matchstats/{id}")
    l_2<StatsFeed> matchStats(@Path("id") String matchId,
                              @Query("outlet") String apiKey,
                              @Query("detailed") String detailed);

    @GET("opta/allowedcontent")
    l_2<AllowedContentFeed> fetch(@QueryMap Map<String, String> params);
}
