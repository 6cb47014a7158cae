package app.wba;

import io.reactivex.l_2;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the poll backend as app.feeds.ContentRequestSubscriber uses it: the polls
 * with the given comma-separated ids, with their results.
 */
public interface ScorePredictionApi {

    @GET("wba/polls")
    l_2<List<PollEntity>> fetchPolls(@Query("ids") String ids);
}
