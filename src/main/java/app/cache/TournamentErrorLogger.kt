/*
 * Logs the message of a tournament calendar error at debug level and does nothing else with it.
 */
package app.cache

import android.util.Log

internal object TournamentErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Log.d("aaa", "getTournamentCalendarList on error ${p1.message}")
    }

}
