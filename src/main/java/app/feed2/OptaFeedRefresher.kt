/*
 * On each tick, rebuilds the allowed-content feed stream at most once per five minutes. It lists
 * the stored DAO rows and, when an endpoint is set and "optaAllowedContent" is acquired, adds a
 * network fetch mapped by OptaResponseMapper. The list then passes through l_2.f,
 * FeedResultsMapper and FeedRefreshHandler. In every other case invoke returns pc.l_2.a.
 */
package app.feed2

import androidx.activity.result.a_2
import androidx.paging.d_2
import app.cache.BooleanPredicateComparator as RxFunctionAdapter
import app.feed4.FeedComparator as FeedRefreshHandler
import app.feed4.AllowedContentFeedSetter as FeedResultsMapper
import app.feed4.FeedSaver as OptaResponseMapper
import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequest
import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed
import app.util.StringUtils
import io.reactivex.l_2
import kotlin.jvm.internal.Lambda
import pc.x_2
import stats.labels.AppComponents

/**
 * Refreshes the Opta allowed-content feeds at most once every five minutes.
 */
class OptaFeedRefresher(stats: AppComponents) : Lambda<Any>(1), (Long) -> Any {

    @JvmField
    val lastRefresh: RefreshThrottle = stats

    override fun invoke(tick: Long): Any {
        val currentTimeMillis = System.currentTimeMillis()
        val throttle = lastRefresh
        // The time is stored before the repository check, so a null repository still uses up the
        // window. For example, ticks at 0 s and 299 s give one refresh, and a tick at 300 s gives
        // another.
        if (currentTimeMillis - throttle.lastOptaRefreshTime >= 300000L) {
            throttle.lastOptaRefreshTime = currentTimeMillis
            val repository = (throttle as AppComponents).optaRepository
            if (repository != null) {
                val sources = ArrayList<l_2<*>?>(0)
                sources.clear()
                val stored = repository.database.allowedContentFeedDao()?.getAll()
                sources.add(stored?.f(td.a_2.c)?.g())
                var optaSource: l_2<*>? = null
                if (StringUtils.isNotEmpty(repository.optaEndpoint) &&
                    repository.tryAcquire(repository.ttlMinutes, "optaAllowedContent")
                ) {
                    val request = repository.requestProvider?.createService(null) as OptaRequest
                    optaSource = x_2(request.fetch(repository.requestParams), a_2(4, OptaResponseMapper(repository)))
                } else {
                    // If the endpoint is empty or tryAcquire refuses, the key is released and null
                    // is added in place of the network source.
                    repository.releaseAcquired("optaAllowedContent")
                }
                sources.add(optaSource)
                val merged: l_2<*> = x_2(l_2.f<Any?>(sources), d_2(5, FeedResultsMapper(repository) as ne.l_2<Any?, Any?>))
                return (merged as l_2<AllowedContentFeed>).h(RxFunctionAdapter(1, FeedRefreshHandler(repository))).p(td.a_2.c)
            }
        }
        return pc.l_2.a
    }
}
