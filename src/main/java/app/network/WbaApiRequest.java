/*
 * Declares the poll vote and the score and lineup prediction calls as relative "wba/" paths, which
 * Retrofit resolves against the base URL of the client that WbaRequestBuilder builds. Each call
 * returns an l_2 of the entity parsed by that client's Gson converter. Single-match calls put the
 * match id in the path, while list calls take only query values. Retrofit leaves a null query
 * argument out of the URL, but it rejects a null path argument.
 */
package app.network;

import io.reactivex.l_2;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionDataList;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionDataListFeed;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service of the poll and prediction backend. The user goes as the "uid" query where the
 * caller has one.
 */
public interface WbaApiRequest {

    /**
     * The token goes into the Authorization header exactly as given. The choice is sent as a query
     * value, not in a body.
     */
    @POST("wba/polls/{poll}/vote")
    l_2<PollEntity> postPollVote(@Header("Authorization") String token,
                                 @Path("poll") Long pollId,
                                 @Query("choice_id") Long choiceId,
                                 @Query("uid") String uid);

    /**
     * Same path and the same league_id and schema_id pair as the POST below, so reading and saving
     * one match's score prediction address one resource.
     */
    @GET("wba/predictions/score/{match}")
    l_2<ScorePredictionData> getScorePrediction(@Path("match") String matchId,
                                                @Query("league_id") String leagueId,
                                                @Query("schema_id") String schemaId);

    /**
     * The Prediction body is written as JSON by the same Gson instance that reads the response.
     */
    @POST("wba/predictions/score/{match}")
    l_2<ScorePredictionData> postScorePrediction(@Path("match") String matchId,
                                                 @Query("league_id") String leagueId,
                                                 @Query("schema_id") String schemaId,
                                                 @Body othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction prediction);

    /**
     * The score list is keyed by uuid and uid, unlike the lineup list, which takes league_id and
     * schema_id.
     */
    @GET("wba/predictions/score")
    l_2<ScorePredictionDataListFeed> getScorePredictionList(@Query("uuid") String uuid,
                                                            @Query("uid") String uid);

    /**
     * The lineup read takes locale and season, while the lineup save below takes league_id and
     * schema_id, so one match's read and write need different values.
     */
    @GET("wba/predictions/lineup/{match}")
    l_2<LineupPredictionData> getLineupPrediction(@Path("match") String matchId,
                                                  @Query("locale") String locale,
                                                  @Query("season") String season);

    /**
     * The body type is the lineup Prediction, a different class from the score one, so it is
     * written out in full.
     */
    @POST("wba/predictions/lineup/{match}")
    l_2<LineupPredictionData> postLineupPrediction(@Path("match") String matchId,
                                                   @Query("league_id") String leagueId,
                                                   @Query("schema_id") String schemaId,
                                                   @Body othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction prediction);

    /**
     * Both queries may be null; Retrofit then requests the bare list path.
     */
    @GET("wba/predictions/lineup")
    l_2<LineupPredictionDataList> getLineupPredictionList(@Query("league_id") String leagueId,
                                                          @Query("schema_id") String schemaId);
}
