package app.feed3

import adapter.ListItem
import app.feed5.TimelineFeedItem
import callbacks.Callbacks
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed

/**
 * Turns the club timeline (OnSubscribeTask kind 0) into timeline rows: the first list that arrives
 * is passed on as rows, then the callback completes; an error passes the rows gathered so far.
 */
class FeedListObserver(
    private val owner: BaseTeamLoader,
    private val callback: Callbacks.Callback<List<ListItem>>,
    private val list: ArrayList<ListItem>
) : Observer<Any?> {
    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(value: Any) {
        list.clear()
        (value as List<*>).forEach { entry -> (entry as EventTimelineFeed?)?.let { list.add(TimelineFeedItem(it)) } }
        callback.b(list)
        callback.a()
        disposable?.dispose()
    }

    override fun onError(e: Throwable) {
        callback.b(list)
        callback.a()
    }

    override fun onComplete() {
        callback.a()
    }
}
