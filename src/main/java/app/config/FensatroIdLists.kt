package app.config

/**
 * The club's own contestant ids: under the content API ("fensatro") and under the sports-data
 * feed ("opta"), and the competition each fensatro contestant plays its stats in. Screens test a
 * match's contestant against these to find which side is the club. The defaults are the ids the
 * code falls back on (FixtureRepository's contestant "713", SeasonStatsRepository's competition).
 */
object FensatroIdLists {
    @JvmField
    val fensatroContestantIds: MutableList<String> = mutableListOf("713")

    @JvmField
    val optaContestantIds: MutableList<String> = mutableListOf()

    @JvmField
    val competitionIds: MutableMap<String, String> = mutableMapOf("713" to "4txjdaqveermfryvbfrr4taf7")

    /** A fensatro contestant id to the same club's opta contestant id, where the two differ. */
    @JvmField
    val idMap: MutableMap<String, String> = mutableMapOf()
}
