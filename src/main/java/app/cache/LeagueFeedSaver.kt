/*
 * Stamps a remotely fetched league feed with the tournament id plus the yes/no standings flag,
 * stores it through the league feed DAO and returns the same object.
 */
package app.cache

import app.feeds.ApiConfig as LeagueRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed

internal class LeagueFeedSaver(
    owner: LeagueRepository,
    private val tournamentId: String,
    private val includesStandings: String
) : Function1<LeagueFeed, LeagueFeed> {
    private val owner: LeagueFeedCache = owner

    override fun invoke(p1: LeagueFeed): LeagueFeed {
        val `$this$doOnSuccess` = p1
        `$this$doOnSuccess`.id = tournamentId + includesStandings
        // Updates or adds this league feed in the database
        val threadTask = Runnable { owner.database.leagueFeedDao().insert(`$this$doOnSuccess`) }
        val thread = Thread(threadTask)
        // run() executes the insert on the calling thread rather than starting a new one, so the
        // save completes before the feed is returned.
        thread.run()
        return `$this$doOnSuccess`
    }
}
