/*
 * Keeps one MatchViewModel per contestant id, made through MatchViewModel.getInstance on the first
 * request for that id and reused after. Every map access runs under one private lock. loadCache
 * takes that lock again while its callers already hold it, which JVM monitors allow.
 * ContestantFinder maps a match's contestants to a configured club id.
 */
package app.feed3

import android.content.Context
import app.config.FensatroIdLists as ClubIdLists
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class FixtureCache(private val context: Context?) {

    companion object {
        @JvmField var instance: FixtureCache? = null

        /** The club's contestant id in the match, as the match centre is opened with it. */
        fun analyticsLabel(match: Match?): String = ContestantFinder.findContestantId(match)
    }

    private val caches = HashMap<String, MatchViewModel>()
    private val lock = Any()

    private fun loadCache(contestantId: String) {
        synchronized(lock) {
            if (!caches.containsKey(contestantId)) {
                val cache = MatchViewModel.getInstance(
                        context,
                        contestantId
                )
                caches[contestantId] = cache
            }
        }
    }

    fun getMainCache(): MatchViewModel? {
        synchronized(lock) {
            // getMainCache is getCache with one fixed contestant id.
            loadCache("713")
            return caches["713"]
        }
    }

    fun getCache(contestantId: String): MatchViewModel? {
        synchronized(lock) {
            loadCache(contestantId)
            return caches[contestantId]
        }
    }

    object ContestantFinder {
        /**
         * For each contestant in the match, every configured id is tried in turn. After each key
         * that does not equal the contestant's id, the first idMap key whose value equals that id
         * is returned, so a mapped key can come before a later direct match. For example, keys [A,
         * B], idMap {X: B} and contestant B give X. Empty lists, a null match or contestants, or
         * no match give an empty string.
         */
        fun findContestantId(liveMatch: Match?): String {
            if (ClubIdLists.fensatroContestantIds.isEmpty())
                return ""
            val contestants = liveMatch?.matchInfo?.contestant
            if (contestants != null) {
                for (contestant in contestants) {
                    val contestantId = contestant.id
                    for (key in ClubIdLists.fensatroContestantIds) {
                        if (contestantId.equals(key)) {
                            return key
                        }
                        val entry = ClubIdLists.idMap.entries.firstOrNull { it.value == contestantId }
                        entry?.key?.let { return it }
                    }
                }
            }
            return ""
        }
    }
}
