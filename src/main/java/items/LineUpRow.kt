package items

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp

/** A team's line-up row of a match (LineUpObserver): the home side's or the away side's. */
sealed class LineUpRow(@JvmField val lineUp: LineUp) {
    class Home(lineUp: LineUp) : LineUpRow(lineUp)

    class Away(lineUp: LineUp) : LineUpRow(lineUp)
}
