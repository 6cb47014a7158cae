/*
 * Loads a user's score prediction for one match and emits it. Connectivity is checked first, then
 * tryAcquireDefault(contentId) decides whether a request is made. The request runs on the
 * background scheduler and reports on the delivery scheduler to ScorePredictionSuccess,
 * ScorePredictionErrorHandler and EmitterCompleteAction, all sharing this emitter. Only the
 * request path returns early; the offline and refused paths both reach the final onComplete.
 */
package app.feeds

import app.network.NetworkUtils
import app.common.ScorePredictionService
import app.network.WbaApiRequest
import app.network.WbaRequestBuilder
import app.rx.AppSchedulers
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionLoad(
    private val repository: ScorePredictionRepository,
    private val contentId: String,
    private val leagueId: String?,
    private val matchId: String,
    private val schemaId: String?,
    private val userId: String
) : ObservableOnSubscribe<ScorePredictionData> {
    override fun subscribe(emitter: ObservableEmitter<ScorePredictionData>) {
        val context = repository.context
        if (!NetworkUtils.isConnected(context)) {
            if (!emitter.isDisposed) {
                // After this call, execution still reaches the final onComplete, which is ignored
                // once the emitter has terminated.
                androidx.collection.b_2.g("not_connected", emitter)
            }
        } else if (repository.tryAcquireDefault(contentId)) {
            (WbaRequestBuilder(context).createService(ScorePredictionService()) as WbaApiRequest)
                .getScorePrediction(matchId, leagueId, schemaId)
                ?.subscribeOn(AppSchedulers.background)
                ?.observeOn(AppSchedulers.delivery)
                ?.subscribe(
                    Consumer(
                        ScorePredictionSuccess(
                            emitter,
                            repository,
                            userId
                        )
                    ), Consumer(ScorePredictionErrorHandler(emitter)),
                    EmitterCompleteAction(emitter)
                )
            return
        }
        // Reached when offline or when tryAcquireDefault returns false; a refused connected
        // request ends empty.
        emitter.onComplete()
    }
}
