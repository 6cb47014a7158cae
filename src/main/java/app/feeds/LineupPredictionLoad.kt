/*
 * Loads the list of lineup predictions for a league and schema and emits it once. The network is
 * checked first; then the repository's tryAcquireDefault decides for contentId whether a request
 * is made at all. The request runs on the background scheduler and reports on the delivery
 * scheduler to a success and an error handler, which share this emitter.
 */
package app.feeds

import app.network.NetworkUtils
import app.common.ScorePredictionService as LineupPredictionService
import app.network.WbaApiRequest
import app.network.WbaRequestBuilder
import app.rx.AppSchedulers
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupPredictionLoad(
    private val repository: LineupPredictionRepository,
    private val contentId: String,
    private val leagueId: String?,
    private val schemaId: String?,
    private val userId: String
) : ObservableOnSubscribe<List<LineupPredictionData>> {
    override fun subscribe(emitter: ObservableEmitter<List<LineupPredictionData>>) {
        val context = repository.context
        if (!NetworkUtils.isConnected(context)) {
            if (!emitter.isDisposed) {
                // The not_connected path skips the call once the subscriber has disposed.
                androidx.collection.b_2.g("not_connected", emitter)
            }
        } else if (repository.tryAcquireDefault(contentId)) {
            (WbaRequestBuilder(context).createService(LineupPredictionService()) as WbaApiRequest)
                .getLineupPredictionList(leagueId, schemaId)
                .subscribeOn(AppSchedulers.background)
                .observeOn(AppSchedulers.delivery)
                .subscribe(
                    Consumer(LineupPredictionListSuccessHandler(emitter, repository, userId)),
                    Consumer(LineupPredictionListErrorHandler(emitter))
                )
        } else emitter.onComplete()
    }
}
