package repository

import android.content.Context
import app.feeds.LiveStreamsRepository
import io.reactivex.subjects.BehaviorSubject

/**
 * The main screen's repository. progressState carries the live state of the club's streams from
 * LiveStreamsRepository: 1 while no stream is live (MainActivity then hides its live video
 * button), 0 while one is.
 */
class FeedRepository(val context: Context) {

    val progressState: BehaviorSubject<Int> = BehaviorSubject.create()

    init {
        LiveStreamsRepository.getInstance(context).liveStreams.subscribe({ streams ->
            progressState.onNext(if (streams.any { it.isLive == true }) 0 else 1)
        }, { error -> progressState.onError(error) })
    }

    companion object {
        var instance: FeedRepository? = null
    }
}
