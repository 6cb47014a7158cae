/*
 * Given an auth token, loads lineup prediction data for a competition and season through the
 * owner's session manager. The work runs on the io scheduler, and the success, error and
 * completion results reach handlers built from the owner and listener on the main scheduler.
 */
package app.feed3

import androidx.paging.a_2
import androidx.paging.b_2
import app.rx.ConsumerObserver
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import kotlin.jvm.internal.Lambda
import app.scheduling.Schedulers

class AuthTokenFetchLambda(
    val owner: LineupPresenter,
    val competitionId: String?,
    val seasonId: String?
) : Lambda<Unit>(1), Function1<AuthToken?, Unit> {
    /**
     * Never assigned, so each handler below gets a null listener.
     */
    val callback: LineupPresenter.LineupListener? = null

    override fun invoke(p1: AuthToken?) {
        val accessToken = "Bearer " + p1!!.accessToken
        // Without a session manager, nothing is requested and no handler runs.
        val store = owner.sessionManager ?: return
        store.loadLineupPrediction(competitionId, seasonId, "", accessToken)
            .p(Schedulers.io)
            .l(Schedulers.main)
            .c(ConsumerObserver(a_2(5, LineupPredictionUpdater(owner, callback)), b_2(8, ErrorCallbackHandler2(callback)), CacheFlushRunnable(owner, callback)))
    }
}
