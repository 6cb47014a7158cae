package app.content.api;

import io.reactivex.l_2;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Retrofit service for the match-list content API: the matches of one day (yyyy-MM-dd). The key
 * goes as a header: the caller passes it first, and Retrofit rejects a @Path after a @Query.
 */
public interface ContentApi {

    @GET("content/matches/{date}")
    l_2<MatchListFeed> fetchMatchList(@Header("api_key") String apiKey, @Path("date") String date);
}
