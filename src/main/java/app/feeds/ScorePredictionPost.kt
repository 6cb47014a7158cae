/*
 * Posts a score prediction with the home and away scores and the winner for one match, and emits
 * the stored result. The service is built from requestId through WbaRequestBuilder and cast to
 * WbaApiRequest. No tryAcquireDefault check applies, so each connected subscription posts. It runs
 * on the background scheduler and delivers on the delivery scheduler to a save function and an
 * error function bound to this emitter.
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
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionPost(
    private val repository: ScorePredictionRepository,
    private val homeScore: Int,
    private val awayScore: Int,
    private val winner: String,
    private val requestId: ApiService?,
    private val leagueId: String?,
    private val matchId: String,
    private val schemaId: String?,
    private val userId: String
) : ObservableOnSubscribe<ScorePredictionData> {
    override fun subscribe(emitter: ObservableEmitter<ScorePredictionData>) {
        val context = repository.context
        if (!NetworkUtils.isConnected(context)) {
            if (!emitter.isDisposed) {
                // Skipped once the subscriber has disposed; offline, no request is made either
                // way.
                androidx.collection.b_2.g("not_connected", emitter)
            }
        } else {
            (WbaRequestBuilder(context).createService(requestId) as WbaApiRequest)
                .postScorePrediction(matchId, leagueId, schemaId, Prediction(homeScore, awayScore, winner))
                ?.subscribeOn(AppSchedulers.background)
                ?.observeOn(AppSchedulers.delivery)
                ?.subscribe(
                    Consumer(ScorePredictionSaveFunction(emitter, repository, userId)),
                    Consumer(ScorePredictionErrorFunction(emitter))
                )
        }
    }
}
