package app.season.api;

import io.reactivex.l_2;

import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the season stats of the sports-data feed (by tournament calendar id). The
 * outlet key is a path segment, as in the feed's own seasonstats/{outlet}?tmcl= URLs (Retrofit
 * takes no @Path after a @Query).
 */
public interface SeasonApi {

    @GET("opta/seasonstats/{outlet}")
    l_2<SeasonStatsFeed> fetchStats(@Path("outlet") String apiKey,
                                    @Query("tmcl") String seasonId,
                                    @Query("name") String name,
                                    @Query("detailed") String detailed);
}
