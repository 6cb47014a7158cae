package app.feed

/**
 * Opta's formation places (a line-up player's formationPlace, "1" to "11") as the pitch draws
 * them: row by row from the goalkeeper to the attack, each row from right to left. defaultSlots
 * is the 4-4-2, for a formation the feed leaves out or that is not listed.
 */
object FormationSlots {
    private fun rows(vararg rows: String): List<List<String>> = rows.map { it.split(" ") }

    @JvmField val defaultSlots = rows("1", "2 5 6 3", "7 4 8 11", "10 9")
    @JvmField val slots41212 = rows("1", "2 5 6 3", "4", "7 11", "8", "10 9")
    @JvmField val slots433 = rows("1", "2 5 6 3", "8 4 10", "7 9 11")
    @JvmField val slots451 = rows("1", "2 5 6 3", "7 4 10 8 11", "9")
    @JvmField val slots4411 = rows("1", "2 5 6 3", "7 4 8 11", "10", "9")
    @JvmField val slots4141 = rows("1", "2 5 6 3", "4", "7 8 10 11", "9")
    @JvmField val slots4231 = rows("1", "2 5 6 3", "8 4", "7 10 11", "9")
    @JvmField val slots4321 = rows("1", "2 5 6 3", "8 4 7", "10 11", "9")
    @JvmField val slots532 = rows("1", "2 6 5 4 3", "7 8 11", "10 9")
    @JvmField val slots541 = rows("1", "2 6 5 4 3", "7 8 10 11", "9")
    @JvmField val slots352 = rows("1", "6 5 4", "2 7 8 11 3", "10 9")
    @JvmField val slots343 = rows("1", "6 5 4", "2 7 8 3", "10 9 11")
    @JvmField val slots31312 = rows("1", "6 5 4", "8", "2 7 3", "10", "9 11")
    @JvmField val slots4222 = rows("1", "2 5 6 3", "4 8", "7 11", "10 9")
    @JvmField val slots3511 = rows("1", "6 5 4", "2 7 8 11 3", "10", "9")
    @JvmField val slots3421 = rows("1", "6 5 4", "2 7 8 3", "10 11", "9")
    @JvmField val slots3412 = rows("1", "6 5 4", "2 7 8 3", "9", "10 11")
    @JvmField val slots3142 = rows("1", "6 5 4", "8", "2 7 11 3", "10 9")
    @JvmField val slots343d = rows("1", "6 5 4", "8", "2 3", "7", "10 9 11")
    @JvmField val slots4132 = rows("1", "2 5 6 3", "4", "7 8 11", "10 9")
    @JvmField val slots4240 = rows("1", "2 5 6 3", "4 8", "7 10 9 11")
    @JvmField val slots4312 = rows("1", "2 5 6 3", "7 4 11", "8", "10 9")
    @JvmField val slots3241 = rows("1", "6 5 4", "8 7", "2 10 11 3", "9")
    @JvmField val slots3331 = rows("1", "6 5 4", "2 8 3", "7 10 11", "9")
}
