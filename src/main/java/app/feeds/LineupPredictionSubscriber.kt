/*
 * Fetches one lineup prediction for a match from the network and streams it to a subscriber. A
 * request is made only when the device is connected and repository.tryAcquireDefault(contentId)
 * returns true. When that call returns false, the stream simply completes. When there is no
 * connection, the emitter is passed with "not_connected" to b_2.g. A non-null result gets the user
 * id, is saved on a background thread and is emitted, and then the stream completes.
 */
package app.feeds

import androidx.collection.b_2
import app.common.ScorePredictionService as WbaRequestConfig
import app.network.NetworkUtils
import app.network.WbaApiRequest
import app.network.WbaRequestBuilder
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

internal class LineupPredictionSubscriber(
    private val repository: LineupPredictionRepository,
    private val contentId: String,
    private val locale: String?,
    private val matchId: String,
    private val season: String?,
    private val userId: String
) : ObservableOnSubscribe<LineupPredictionData> {
    override fun subscribe(emitter: ObservableEmitter<LineupPredictionData>) {
        if (NetworkUtils.isConnected(repository.context)) {
            // When this returns false, no request is sent and the subscriber only receives
            // completion.
            if (repository.tryAcquireDefault(contentId)) {
                val api = WbaRequestBuilder(repository.context).createService(
                    WbaRequestConfig()) as WbaApiRequest
                val observableQuery = api.getLineupPrediction(matchId, locale, season)
                observableQuery?.p(td.a_2.c)?.l(td.a_2.b)?.c(mc.h_2<LineupPredictionData>(
                    { feed ->
                        if (feed != null) {
                            feed.setUser_id(userId); feed.initMatch_id_user_id()
                            // The database write is not awaited, so the emitted feed may reach the
                            // subscriber before it is stored.
                            Thread { repository.database.lineupPredictionDao().insert(feed) }.start()
                            emitter.onNext(feed)
                        }
                        // Reached for a null feed as well, so an empty response ends the stream
                        // without emitting.
                        emitter.onComplete()
                    },
                    {
                        // Errors are dropped once the downstream has disposed, rather than passed
                        // to a disposed emitter.
                        if (!emitter.isDisposed)
                            emitter.onError(it)
                    }, kc.a_2.c
                    )
                )
            } else emitter.onComplete()
        } else if (!emitter.isDisposed) b_2.g("not_connected", emitter)
    }
}
