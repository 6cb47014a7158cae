package app.feeds

import android.content.Context
import app.cache.PollCache
import app.feed2.CountdownRetryTimer
import app.rx.AppSchedulers
import de.galvovio.awesthamlib.wba_database.WbaDatabase
import io.reactivex.Observable
import java.util.ArrayList

/**
 * Poll cache backed by the shared WbaDatabase; it can fetch polls for the ids queued in
 * pendingPollIds.
 */
class PollRepository(context: Context) : PollCache(context) {
    val database: WbaDatabase = WbaDatabase.getInstance(context)
    val throttler = CountdownRetryTimer(30000L)
    val pendingPollIds: ArrayList<Long> = arrayListOf()
    val lock = Any()

    fun fetchPollsById() {
        // Comma separated list of the pending poll ids
        var pollIds = ""
        // Builds the id string: ids [4, 9] give "4,9," and then "4,9" after the suffix is removed.
        for (id in pendingPollIds) pollIds = "$pollIds$id,"
        val ids = pollIds.removeSuffix(",")
        // An empty pending list yields "" and no request starts.
        if (ids.length <= 0) return
        // Subscribed with no handlers, so results are handled only inside
        // ContentRequestSubscriber.
        Observable.create(ContentRequestSubscriber(this, cacheKey, ids))
            .subscribeOn(AppSchedulers.background)
            .observeOn(AppSchedulers.delivery)
            .subscribe()
    }

    companion object {
        @JvmField var instance: PollRepository? = null

    }
}
