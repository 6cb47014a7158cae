package app.feed3

import app.rx.ConsumerObserver
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import rxhelpers.RxHelpers
import rxschedulers.SchedulerSet

/**
 * The signed-in path of the score prediction list: with the session's token the user's list is
 * loaded as the anonymous path loads it, the token going as a bearer value. A null token throws.
 */
class AuthTokenSubscriber(
    val manager: PredictionManager,
    val userId: String,
    val callback: PredictionManager.ScorePredictionListener
) : (AuthToken?) -> Unit {
    override fun invoke(token: AuthToken?) {
        val authorization = "Bearer " + token!!.accessToken
        // Without a store no request is made.
        val predictionStore = manager.predictionStore ?: return
        predictionStore.loadScorePredictionList(userId, "", authorization)
            .p(SchedulerSet.ioScheduler)
            .l(SchedulerSet.resultScheduler)
            .c(ConsumerObserver(
                androidx.paging.b_2(13, ListForwarder(callback) as Function1<Any?, Any?>),
                androidx.paging.b_2(13, ErrorForwarder(callback) as Function1<Any?, Any?>),
                RxHelpers.noAction
            ))
    }
}
