package teams

import app.config.FensatroIdLists

/**
 * The teams whose players have season statistics: the stats key (the club contestant that has a
 * stats competition, FensatroIdLists.competitionIds) to the team id of the players feed, which is
 * that same contestant id ("713", the first team). keysByTeamId is the same table the other way.
 */
object TeamLookup {
    @JvmStatic
    val teams: Map<String, String>
        get() = FensatroIdLists.competitionIds.keys.associateWith { it }

    @JvmStatic
    val keysByTeamId: Map<String, String>
        get() = teams.entries.associate { (key, teamId) -> teamId to key }
}
