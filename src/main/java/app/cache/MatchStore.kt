package app.cache

import android.content.Context
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

/**
 * Base of the fixture repositories: the TimedThrottle limits their fetches, and the matches of the
 * last fixture list are kept here for lookups. fixtureIds maps a match's club (fensatro) id and
 * legacy id to its fixture id; matches holds each match under its fixture id. Both are guarded by
 * lock.
 */
open class MatchStore(context: Context) : TimedThrottle(context) {

    @JvmField
    val lock = Any()

    @JvmField
    val fixtureIds = HashMap<String, String>()

    @JvmField
    val matches = HashMap<String, Match>()

    /** The tournament calendar id of the current fixture list; null before one has been read. */
    @JvmField
    var tournamentId: String? = null

    /** Keeps the matches of a fixture list for lookups, replacing those kept before. */
    fun storeMatches(list: List<Match>?) {
        synchronized(lock) {
            matches.clear()
            fixtureIds.clear()
            list?.forEach { match ->
                val id = match.id ?: return@forEach
                matches[id] = match
                match.matchInfo?.fensatro_id?.let { fixtureIds[it] = id }
                match.matchInfo?.legacyId?.let { fixtureIds[it] = id }
            }
        }
    }

    fun getMatchById(id: String): Match? = synchronized(lock) { matches[id] }
}
