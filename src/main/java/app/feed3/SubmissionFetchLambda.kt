/*
 * Given an auth token, submits a score prediction with paging and sort arguments through the
 * owner's store. The request runs on the io scheduler, and its success, error and completion reach
 * handlers built from the owner and the callback on the main thread.
 */
package app.feed3

import app.net.ResponseHandler
import app.rx.ConsumerObserver
import app.ui.PredictorCallback
import mainthread.MainScheduler
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import app.scheduling.Schedulers
import kotlin.jvm.internal.Lambda

class SubmissionFetchLambda(
    val owner: MatchPredictor,
    val id: String?,
    val lang: String?,
    val limit: Int?,
    val offset: Int?,
    val sort: String?,
    val callback: PredictorCallback
) : Lambda<Unit>(1), Function1<AuthToken?, Unit> {
    /**
     * Never assigned, so the request is sent with a null handler.
     */
    val filter: ResponseHandler? = null

    override fun invoke(p1: AuthToken?) {
        val authToken = "Bearer " + p1!!.accessToken
        // With no store, nothing is sent and the callback is never called.
        val store = owner.store?: return
        // Each argument here is required: a null one throws before the request is built.
        store.submitScorePrediction(id!!, lang!!, "", authToken, limit!!, offset!!, sort!!, filter)
            .p(Schedulers.io)
            .l(MainScheduler.mainThread())
            .c(ConsumerObserver(ConsumerDelegate(11, ScorePredictionSetter(owner, callback)), CaseConsumer(12, ErrorMessageHandler(callback)), EmitterTask(owner, 1))
        )
    }
}
