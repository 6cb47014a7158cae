/*
 * Starts the league fetch for a tournament when a subscriber arrives and sends the outcome to that
 * subscriber's emitter. The repository's prefs fetches leagues for the id and refresh flag. On
 * success, IndexedConsumer passes the feed to LeagueSnapshotBuilder, which emits the rows and then
 * completes; on failure, SnapshotErrorHandler forwards the error. The observer is stored as
 * repo.client.
 */
package app.league

import app.feed3.ClubSettings as FensatroSettings
import app.ranking.LeagueSnapshot
import app.rx.ConsumerObserver
import rxdefaults.RxDefaults
import app.rx.AppSchedulers
import callbacks.Callbacks
import io.reactivex.m_2
import io.reactivex.n_2

class TournamentSubscription(
    repository: FensatroSettings,
    private val tournamentId: String,
    private val forceRefresh: Boolean
) : n_2<LeagueSnapshot.Result> {
    
    private val repository: ArticleRepository = repository
    
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: m_2<LeagueSnapshot.Result>) {
        val repo = repository
        val id = tournamentId
        // When prefs is null nothing is fetched, client becomes null, and the emitter gets no call
        // from here.
        val cache = (repo as FensatroSettings).prefs
        
        val client = if (cache != null) {
            val force = forceRefresh
            val single = io.reactivex.l_2.wrapSource(cache.fetchLeagues(id, force))
                .p(AppSchedulers.subscribeScheduler)
                .m(AppSchedulers.observeScheduler)
            val callbackEmitter = emitter as Callbacks.CallbackEmitter<LeagueSnapshot.Result>
            val successAction = LeagueSnapshotBuilder(callbackEmitter, id, repo, force)
            val successConsumer = IndexedConsumer(0, successAction)
            val errorHandler = SnapshotErrorHandler(callbackEmitter)
            val errorConsumer = androidx.media3.common.z_2(errorHandler, 0)
            val observer = ConsumerObserver<Any?>(successConsumer, errorConsumer, RxDefaults.emptyAction)
            single.c(observer)
            observer
        } else {
            null
        }
        
        repo.client = client
    }
}
