package app.feed3

import app.feed5.PlayerStat
import java.util.ArrayList

/**
 * Emits an empty list in the case of an error.
 */
class EmptyListCompleter(store: PlayerStatsCache, val emitter: ud.a_2<List<PlayerStat>>) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Downstream, a failure cannot be told apart from a player with no stats.
        val stats: ArrayList<PlayerStat> = arrayListOf()

        emitter.b(stats)
        emitter.onComplete()
    }
}
