package app.season.api;

import io.reactivex.l_2;

import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the season stats of the sports-data feed (by tournament calendar id).
 */
public interface SeasonApi {

    @GET("opta/seasonstats/{id}")
    l_2<SeasonStatsFeed> fetchStats(@Query("outlet") String apiKey,
                                    @Path("id") String seasonId,
                                    @Query("name") String name,
                                    @Query("detailed") String detailed);
}
