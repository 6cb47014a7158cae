/*
 * Holds the subscribe logic for a source of list items, and picks between two loading routes by
 * kind. Kind 0 fetches feeds from owner's matchRepository, observes them on MainScheduler and
 * hands each result to a FeedListObserver. Any other kind treats owner as a CachedRepository and
 * reads content references while holding its manager lock. Results and errors then go to callbacks
 * that share one emitter and one result list.
 */
package app.feed3

import app.feed3.BaseTeamLoader as FixtureSource
import adapter.ListItem
import io.reactivex.m_2
import io.reactivex.n_2
import mainthread.MainScheduler
import rxinternal.FunctionHelpers
import app.rx.ConsumerObserver as CallbackObserver
import callbacks.Callbacks
import rxschedulers.RxSchedulers

class OnSubscribeTask(
    val owner: FixtureSource,
    val kind: Int
) : n_2<List<ListItem>> {

    override fun subscribe(em: m_2<List<ListItem>>) {
        when (kind) {
            0 -> {
                val list = ArrayList<ListItem>(0)
                // The !! throws a NullPointerException inside subscribe if matchRepository is
                // null.
                val feedObservable = owner.matchRepository!!.fetchFeeds()
                    .p(RxSchedulers.io)

                io.reactivex.Observable.wrap(feedObservable)
                    .observeOn(MainScheduler.get())
                    .subscribe(FeedListObserver(owner, em as Callbacks.Callback<List<ListItem>>, list))
            }

            else -> {
                // This cast throws a ClassCastException when owner is not a CachedRepository, so
                // every non-zero kind needs such an owner.
                val fetcher = owner as CachedRepository
                val result = ArrayList<ListItem>(0)
                // Only the call that obtains the reference source is synchronized on manager. The
                // subscription below runs outside the lock.
                val references = synchronized(fetcher.manager) { fetcher.manager.fetchContentReferences() }
                val scheduled = references
                    .p(RxSchedulers.io)
                    .l(RxSchedulers.computation)
                val emitter = em as Callbacks.Callback<List<ListItem>>
                scheduled.c(
                    CallbackObserver(
                        androidx.paging.d_2(9, ReferenceListCallback(emitter, result)),
                        FunctionConsumer(10, ReferenceErrorCallback(emitter, result)),
                        FunctionHelpers.emptyAction
                    )
                )
            }
        }
    }
}
