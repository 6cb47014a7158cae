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

    @GET("opta/standings/{id}")
    l_2<LeagueFeed> getLeague(@Query("outlet") String apiKey,
                              @Path("id") String tournamentCalendarId,
                              @Query("live") String live);

    @GET("opta/matchstats/{id}")
    l_2<StatsFeed> getStats(@Query("outlet") String apiKey,
                            @Path("id") String matchId,
                            @Query("detailed") String detailed);

    @GET("opta/allowedcontent")
    l_2<AllowedContentFeed> fetch(@QueryMap Map<String, String> params);
}
