package app.feed5

/**
 * One season stat of a player (SeasonStatsHandler): the stat's name and value, its place in the
 * position's template (index, also its order among the player's stats) and the player's rank for
 * that stat among all players (set once all are in). label and sortValue are the name and value
 * as the views and comparators read them.
 */
class PlayerStat(
    @JvmField val name: String?,
    @JvmField val playerId: String,
    @JvmField val value: Int,
    @JvmField val index: Int,
    @JvmField var rank: Int
) {
    @JvmField val label: String? = name
    @JvmField val sortValue: Int? = value
    @JvmField val order: Int? = index
}
