package app.feed3

import app.feeds.ClubFeedRepository
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Kind 1 (TaskSubscriber's match stories): passes on each club timeline list that the repository
 * serves (the stored one, then the fetched one) for the match matchId, and its end or error.
 */
class MatchTaskSubscriber(private val kind: Int, private val repository: ClubFeedRepository, private val matchId: String) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        @Suppress("UNCHECKED_CAST")
        emitter.setDisposable((repository.fetchFeeds() as io.reactivex.Observable<Any>)
            .subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() }))
    }
}
