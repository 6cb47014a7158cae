/*
 * Declares the club content backend's HTTP endpoints as a Retrofit interface: each method maps to
 * a relative path under api/v2 and yields an l_2 typed to the parsed feed entity. Paths that begin
 * with {langCode} take the locale as an encoded segment, so Retrofit inserts it exactly as given;
 * for example, passing "en/" gives "en/api/v2/timeline". Authorization-bearing calls put the token
 * in the header exactly as passed. The preference-update endpoint comes from the extended
 * PreferencesApi.
 */
package app.fensatro.api;

import io.reactivex.l_2;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.QuizFormSubmissionDataBody;
import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo;

import tf.g0_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FensaTroApi extends PreferencesApi {

    /**
     * Fixed path with no locale prefix and no parameters, returning the profile feed.
     */
    @GET("api/v2/profile")
    l_2<ClubCastProfileFeed> ordinal();

    /**
     * fixtureId fills {id} with the default encoding, so Retrofit percent-escapes it, unlike the
     * locale prefix.
     */
    @GET("{langCode}api/v2/fixture/{id}")
    l_2<FixtureListFeed> getColor(@Path("id") String fixtureId,
                                               @Path(value = "langCode", encoded = true) String locale);

    /**
     * stream is percent-escaped, so a value such as "a/b" becomes "a%2Fb" and stays a single
     * segment rather than reaching a nested path.
     */
    @GET("api/v2/{path}")
    l_2<StreamingInfo> clear(@Path("path") String stream);

    /**
     * Needs three inputs: the header token, the category id for {category_id}, and the unescaped
     * locale prefix.
     */
    @GET("{langCode}api/v2/latest/{category_id}")
    l_2<NewsCategoryFullListFeed> getDescriptor(@Header("Authorization") String token,
                                                                @Path("category_id") String categoryId,
                                                                @Path(value = "langCode", encoded = true) String locale);

    @GET("{langCode}api/v2/player/{id}")
    l_2<PlayersFeed> getWindowPanel(@Path("id") String playerId,
                                                                @Path(value = "langCode", encoded = true) String locale);

    @GET("{langCode}api/v2/event/{id}/tail")
    l_2<EventCommentaryFeed> getFont(@Path("id") String tailId,
                                                           @Path(value = "langCode", encoded = true) String locale);

    @GET("api/v2/metaconfiguration?channel=android")
    l_2<MetaconfigurationFeed> getMonitorRef();

    @GET("{langCode}api/v2/event/{id}")
    l_2<EventCommentaryFeed> getBrush(@Path("id") String eventId,
                                                            @Path(value = "langCode", encoded = true) String locale);

    @GET("{langCode}api/v2/latest")
    l_2<List<NewsCategoryFeed>> getMonitor(@Header("Authorization") String token,
                                                                  @Path(value = "langCode", encoded = true) String locale);

    /**
     * Sends the quiz form as the JSON request body; the response is typed g0_2 rather than a feed
     * entity.
     */
    @POST("api/v2/form_submit")
    l_2<g0_2> getTarget(@Body QuizFormSubmissionDataBody submissionData);

    /**
     * Takes no locale and no token; returns the live stream list.
     */
    @GET("api/v2/streams")
    l_2<List<LiveStreamsFeed>> field();

    @GET("{langCode}api/v2/timeline")
    l_2<List<EventTimelineFeed>> getMethod(@Header("Authorization") String token,
                                                                 @Path(value = "langCode", encoded = true) String locale);

    /**
     * contentPath is sent as a ?path= query value that Retrofit escapes, and it is added after the
     * locale-prefixed path.
     */
    @GET("{langCode}api/v2/content")
    l_2<NewsFeed> render(@Header("Authorization") String token,
                                            @Path(value = "langCode", encoded = true) String locale,
                                            @Query("path") String contentPath);

    /**
     * Targets fixture/single/{id}, which is separate from fixture/{id} above: this route returns
     * one Match rather than a FixtureListFeed.
     */
    @GET("{langCode}api/v2/fixture/single/{id}")
    l_2<Match> configure(@Path("id") String fixtureId,
                                       @Path(value = "langCode", encoded = true) String locale);

    // The calls under the names the repositories use (app/cache, app/fixtures, app/feeds); each
    // asks the same path as the declaration above that it repeats.

    @GET("api/v2/metaconfiguration?channel=android")
    l_2<MetaconfigurationFeed> fetchMetaconfiguration();

    /**
     * The parameter is named teamId, yet its value still fills {id} in the player path.
     */
    @GET("{langCode}api/v2/player/{id}")
    l_2<PlayersFeed> fetchPlayer(@Path("id") String teamId,
                                 @Path(value = "langCode", encoded = true) String locale);

    /**
     * contestantId fills the same {id} segment that fixtureId fills in getColor.
     */
    @GET("{langCode}api/v2/fixture/{id}")
    l_2<FixtureListFeed> fetchFixture(@Path("id") String contestantId,
                                      @Path(value = "langCode", encoded = true) String locale);

    @GET("{langCode}api/v2/fixture/single/{id}")
    l_2<Match> fetchSingleFixture(@Path("id") String fixtureId,
                                  @Path(value = "langCode", encoded = true) String locale);

    @GET("{langCode}api/v2/event/{id}")
    l_2<EventCommentaryFeed> fetchEvent(@Path("id") String eventId,
                                        @Path(value = "langCode", encoded = true) String locale);

    @GET("{langCode}api/v2/timeline")
    l_2<List<EventTimelineFeed>> fetchFeeds(@Header("Authorization") String token,
                                            @Path(value = "langCode", encoded = true) String locale);

    @GET("{langCode}api/v2/content")
    l_2<NewsFeed> fetchContent(@Header("Authorization") String token,
                               @Path(value = "langCode", encoded = true) String locale,
                               @Query("path") String contentPath);

    @GET("{langCode}api/v2/latest/{category_id}")
    l_2<NewsCategoryFullListFeed> fetchLatestNews(@Header("Authorization") String token,
                                                  @Path("category_id") String categoryId,
                                                  @Path(value = "langCode", encoded = true) String locale);
}
