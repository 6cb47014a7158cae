package app.feed3

import app.net.ResponseHandler
import app.rx.ConsumerObserver
import lineup.LineupPredictionCallback
import mainthread.MainScheduler
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

/**
 * The signed-in path of a line-up submission: with the session's token the line-up is submitted as
 * the anonymous path submits it, the token going as a bearer value; the result reaches callback the
 * same way. A null token throws.
 */
class AuthTokenFetchHandler(
    val presenter: LineupPresenter,
    val legacyId: String,
    val uuid: String,
    val lineup: List<Long>,
    val formation: String,
    val request: ResponseHandler?,
    val callback: LineupPredictionCallback
) : (AuthToken?) -> Unit {
    override fun invoke(token: AuthToken?) {
        val authorization = "Bearer " + token!!.accessToken
        // Without a repository nothing is submitted.
        val repository = presenter.predictionRepository ?: return
        repository.submitLineupPrediction(legacyId, uuid, "", authorization, lineup.map { it.toString() }, formation, request)
            .p(td.a_2.c)
            .l(MainScheduler.mainThread())
            .c(ConsumerObserver(
                ConsumerDelegate(6, LineupDataConsumer(presenter, callback)),
                FunctionConsumer(6, ErrorNotifier2(callback)),
                CompleteRunnable(presenter, callback, 0)
            ))
    }
}
