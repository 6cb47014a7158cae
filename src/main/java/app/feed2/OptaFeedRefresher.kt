package app.feed2

import androidx.activity.result.a_2
import androidx.paging.d_2
import app.cache.RxFunctionAdapter
import app.feed4.FeedRefreshHandler
import app.feed4.FeedResultsMapper
import app.feed4.OptaResponseMapper
import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequest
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
        // 300000 ms is five minutes. The stamp is set before the repository check, so a missing
        // repository still waits out the full window.
        if (currentTimeMillis - throttle.lastOptaRefreshTime >= 300000L) {
            throttle.lastOptaRefreshTime = currentTimeMillis
            val repository = (throttle as AppComponents).optaRepository
            if (repository != null) {
                val sources = ArrayList<l_2<*>?>(0)
                sources.clear()
                val stored = repository.localStore.feedDao().loadFeed()
                // The stored feed is always added first, ahead of the network source.
                sources.add(stored?.f(td.a_2.c)?.g())
                var optaSource: l_2<*>? = null
                if (StringUtils.isNotEmpty(repository.optaEndpoint) &&
                    repository.isEnabled(repository.feedConfig, "optaAllowedContent")
                ) {
                    val request = repository.requestProvider?.createService(null) as OptaRequest
                    optaSource = x_2(request.fetch(repository.requestParams), a_2(4, OptaResponseMapper(repository)))
                } else {
                    repository.clearContent("optaAllowedContent")
                }
                // optaSource stays null when the endpoint is empty or the feed is disabled, yet it
                // is still added, so the list always holds two entries.
                sources.add(optaSource)
                val merged: l_2<*> = x_2(l_2.f(sources), d_2(5, FeedResultsMapper(repository)))
                return merged.h(RxFunctionAdapter(1, FeedRefreshHandler(repository))).p(td.a_2.c)
            }
        }
        // Returned when throttled or when no repository exists.
        return pc.l_2.a
    }
}
