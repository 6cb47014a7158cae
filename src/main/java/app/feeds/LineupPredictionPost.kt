/*
 * Posts one lineup prediction for a match and emits the result, through handlers that receive the
 * repository and the user id. Unlike the loads, no tryAcquireDefault check is made, so every
 * connected subscription sends a request. It runs on the background scheduler and delivers on the
 * delivery scheduler.
 */
package app.feeds

import app.net.ResponseHandler as ApiService
import app.network.NetworkUtils
import app.network.WbaApiRequest
import app.network.WbaRequestBuilder
import app.rx.AppSchedulers
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction

class LineupPredictionPost(
    private val repository: LineupPredictionRepository,
    private val lineup: List<String>,
    private val formation: String,
    private val request: ApiService?,
    private val leagueId: String?,
    private val matchId: String,
    private val schemaId: String?,
    private val userId: String
) : ObservableOnSubscribe<LineupPredictionData> {
    override fun subscribe(emitter: ObservableEmitter<LineupPredictionData>) {
        val context = repository.context
        if (!NetworkUtils.isConnected(context)) {
            if (!emitter.isDisposed) {
                // Skipped once the subscriber has disposed, so offline a disposed emitter gets no
                // call.
                androidx.collection.b_2.g("not_connected", emitter)
            }
        } else {
            (WbaRequestBuilder(context).createService(request) as WbaApiRequest)
                .postLineupPrediction(matchId, leagueId, schemaId, Prediction(lineup.map { it.toLong() }, formation))
                ?.subscribeOn(AppSchedulers.background)
                ?.observeOn(AppSchedulers.delivery)
                ?.subscribe(
                    Consumer(LineupPredictionSaveFunction(emitter, repository, userId)),
                    Consumer(LineupPredictionErrorFunction(emitter))
                )
        }
    }
}
