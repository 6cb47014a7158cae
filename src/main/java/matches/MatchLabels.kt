package matches

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

/** Texts shown for a match. */
object MatchLabels {
    /**
     * The match's title, its contestants' names joined by " v " (home first, as the feed lists
     * them), for example "West Ham United v Arsenal"; null for no match or no contestants.
     */
    @JvmStatic
    fun titleOf(match: Match?): String? {
        val names = match?.matchInfo?.contestant?.mapNotNull { it.name }.orEmpty()
        return if (names.isEmpty()) null else names.joinToString(" v ")
    }
}
