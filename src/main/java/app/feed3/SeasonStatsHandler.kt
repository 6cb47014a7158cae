/*
 * Rebuilds the stats cache from a season stats feed and hands one player's stats to the emitter. A
 * numeric stat is added through addPlayer when its name is in its position's template. Each list
 * in statsByKey is then ranked by list order, and each stat is also filed under its player id in
 * statsByPosition, re-sorted with PlayerOrderComparator on every addition.
 */
package app.feed3

import app.feed5.PlayerStat
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed

class SeasonStatsHandler(val store: PlayerStatsCache, val playerId: String, val emitter: ud.a_2<List<PlayerStat>>) : Function1<SeasonStatsFeed, Unit> {
    override fun invoke(p1: SeasonStatsFeed) {
        val feed = p1
        // Both maps are cleared so no stats from an earlier feed remain.
        store.statsByKey.clear()
        val positions = store.statsByPosition
        positions.clear()

        feed.player.forEach { player ->
            val playerId = player.id
            val playerPosition = player.position

            player.stat?.forEach { playerStat ->
                val name = playerStat.name
                val value = playerStat.value

                if ((name != null) && (value != null)) {
                    // A non-numeric value, a null position or player id, or any other exception
                    // here skips just that stat after printing the trace.
                    try {
                        val intValue = Integer.parseInt(value)
                        val statPosition = playerPosition!!

                        val template = PlayerStatsCache.getStatTemplate(statPosition)

                        if (template.containsKey(name)) {
                            val index = template[name]!!.toInt()
                            store.addPlayer(name, PlayerStat(name, playerId!!, intValue, index, 0))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        run {
            val statsTree = store.statsByKey

            for ((key, list) in statsTree.entries) {
                if (list != null && list.size > 0) {
                    for (index in list.indices) {
                        // Ranks are zero-based list positions: a list of three stats gets ranks 0,
                        // 1 and 2.
                        list[index]?.rank = index

                        if (list[index] != null) {
                            val stat = list[index]!!
                            val statPlayerId = stat.playerId

                            if (positions.containsKey(statPlayerId)) {
                                val statList = positions[statPlayerId]

                                statList?.add(stat)

                                positions.replace(statPlayerId, statList?.sortedWith(PlayerOrderComparator<PlayerStat>())?.filterNotNull()?.toMutableList())
                            } else {
                                positions[statPlayerId] = mutableListOf(stat)
                            }
                        }
                    }

                    statsTree[key] = list
                }
            }
        }

        // Uses the class's playerId; a player with no entry gets an empty list, a null entry skips
        // b(), and onComplete() runs either way.
        val stats = if (positions.containsKey(playerId)) positions[playerId] else arrayListOf()
        if (stats != null) {
            emitter.b(stats)
        }
        emitter.onComplete()
    }
}
