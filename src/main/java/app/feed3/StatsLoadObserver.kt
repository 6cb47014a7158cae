package app.feed3

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed

/**
 * Turns each fetched stats feed into stat rows for callback; a failure reports its message, and
 * the end of the fetch completes the callback.
 */
class StatsLoadObserver(
    private val repository: StatsRepository,
    private val callback: StatsRepository.StatsCallback,
    private val isLive: Boolean
) : Observer<StatsFeed> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(feed: StatsFeed) {
        callback.onLoaded(StatsRepository.buildStatRows(feed, isLive))
    }

    override fun onError(e: Throwable) {
        callback.onFailed(e.message ?: "")
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
