package stats

import android.content.Context
import app.config.FensatroIdLists
import app.feed4.StatsType

/**
 * Which statistics a team's players have (teamKey, a key of TeamLookup.teams): the season stats
 * (the tm4 types) for a team that plays a stats competition (FensatroIdLists.competitionIds).
 */
class StatsRepository(val context: Context, private val teamKey: String) {
    fun hasStatsType(type: StatsType): Boolean =
        type.code.startsWith("tm4") && FensatroIdLists.competitionIds.containsKey(teamKey)
}
