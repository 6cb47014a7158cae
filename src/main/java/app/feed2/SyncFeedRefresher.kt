/*
 * On each tick, refreshes the competition feed at most once per five minutes. It copies leagueId
 * into activeCompetitionId, and teamCodes2 into teamCodes when non-null, then calls refreshFeed
 * while holding the repository's monitor. It returns p applied to that source, and pc.l_2.a
 * otherwise.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import stats.labels.AppComponents

/**
 * Refreshes the competition feeds at most once every five minutes.
 */
class SyncFeedRefresher(stats: AppComponents) : Lambda<Any>(1), (Long) -> Any {

    @JvmField
    val lastRefresh: RefreshThrottle = stats

    override operator fun invoke(stats: Long): Any {
        val currentTimeMillis = System.currentTimeMillis()
        val throttle = lastRefresh
        // The time is stored before the null check, so a missing repository still starts a new
        // five-minute window.
        if (currentTimeMillis - throttle.lastCompetitionRefreshTime >= 300000L) {
            throttle.lastCompetitionRefreshTime = currentTimeMillis
            val preferences = (throttle as AppComponents).competitionRepository
            if (preferences != null) {
                preferences
                    .activeCompetitionId = preferences.leagueId
                val teamCodes = preferences.teamCodes2
                if (teamCodes != null) {
                    preferences
                        .teamCodes = teamCodes
                }
                val source = synchronized(preferences) {
                    preferences.refreshFeed()
                }
                return source.p(td.a_2.c)
            }
        }
        return pc.l_2.a
    }
}
