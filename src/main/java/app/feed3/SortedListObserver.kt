/*
 * Collects item lists from an observable into one list. On completion it sorts the whole list in
 * reverse MatchTimeComparator order and delivers it once through the given value.
 */
package app.feed3

import adapter.ListItem
import io.reactivex.Observer

class SortedListObserver(
    private val items: MutableList<ListItem>,
    scheduleManager: MatchScheduleManager,
    private val subject: ud.b_2<List<ListItem>>
) : Observer<Any?> {
    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {}
    override fun onNext(carrier: Any) {
        // A null chunk throws through `!!`.
        val results = carrier as List<ListItem>?
        items.addAll(results!!)
    }

    override fun onComplete() {
        // Sorting is done only at completion, so chunks may arrive in any order. The reversed
        // comparator puts first the items that MatchTimeComparator would place last.
        val comparator = MatchScheduleManager.MatchTimeComparator().reversed()
        items.sortWith(comparator)
        subject.onNext(items)
        subject.onComplete()
    }

    /**
     * The error is forwarded as it is, and the items gathered so far are not delivered.
     */
    override fun onError(throwable: Throwable) {
        subject.onError(throwable)
    }
}
