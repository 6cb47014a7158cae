package summary

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp

/**
 * One page of the match centre's line-up card: a team's starting players on the pitch (type 2)
 * or its substitutes (type 3). Both carry the team's line-up, whose contestantId names the team.
 */
sealed class LineupEntry(val type: Int) {
    class Players(val player: LineUp) : LineupEntry(2)

    class Substitutes(val player: LineUp) : LineupEntry(3)
}
