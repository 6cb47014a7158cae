package app.feed3

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed
import subjects.CartSubject

/**
 * Pushes each fetched stats feed into the match's shared subject (ScoreTracker subscribes to the
 * subject, not to the request).
 */
class FeedSubjectObserver(private val subject: CartSubject<StatsFeed>?) : Observer<StatsFeed> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(feed: StatsFeed) {
        subject?.b(feed)
    }

    /**
     * Errors reach the subject only while someone observes it; otherwise they are dropped.
     */
    override fun onError(e: Throwable) {
        if (subject != null && subject.s()) subject.onError(e)
    }

    override fun onComplete() {}
}
