/*
 * Builds a league feed stream for one tournament by merging the stored database row with a remote
 * request. The remote request is added only when the network is up and the throttle key can be
 * acquired, and its result is saved back to the database. Both the database key and the throttle
 * key join the tournament id to a yes/no standings flag, so the two standings variants are cached
 * and throttled separately. The merged stream drops a feed whose lastUpdated equals that of the
 * feed just emitted.
 */
package app.cache

import android.content.Context
import app.network.NetworkUtils
import app.feeds.ApiConfig as LeagueRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequest
import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase as FensatroDatabaseBase
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed

/**
 * Base cache for league feeds, merging the stored feed with a remote request when online
 *
 * @param context Context that'll be used to check connectivity
 */
abstract class LeagueFeedCache(context : Context) : TimedThrottle(context) {

    val leagueListKey = "league_list"
    val database: FensatroDatabaseBase = FensatroDatabaseBase.getInstance(context)

    fun fetchLeagues(
        tournamentId: String,
        includesStandings: Boolean
    ): Observable<LeagueFeed> {

        val sources = ArrayList<Observable<LeagueFeed>>(0)
        sources.clear()
        sources.add(database.leagueFeedDao()
            .getById(tournamentId + (if (includesStandings) "yes" else "no"))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .toObservable())

        val refresh = if (includesStandings) "yes" else "no"
        val requestKey = "$leagueListKey$tournamentId$refresh"
        // When the network is down or the key is not acquired, the key is released and only the
        // stored row feeds the stream.
        if (NetworkUtils.isNetworkAvailable(context) && tryAcquireDefault(requestKey)) {
            // Search remotely
            val repository = this as LeagueRepository
            // The remote feed passes through LeagueFeedSaver, which stamps the combined id and
            // writes the feed to the database before it reaches the merge.
            val request = (repository.authClient?.createService(null) as OptaRequest)
                .getLeague(repository.apiKey, tournamentId, refresh)
                .subscribeOn(Schedulers.io())
                .map(LeagueFeedSaver(repository, tournamentId, refresh)::invoke)

            sources.add(request)
        } else {
            releaseAcquired(requestKey)
        }

        // For example, an unchanged remote copy arriving after the stored row carries the same
        // lastUpdated and is not emitted again.
        return Observable.merge(sources)
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged(BooleanPredicateComparator(0, LeagueFeedComparator))
    }
}
