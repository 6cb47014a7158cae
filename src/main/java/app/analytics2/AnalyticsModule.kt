/*
 * Bundles an EventUploader for the given context with two TickTimers, set to 60,000 and 15,000.
 */
package app.analytics2

import android.content.Context
import app.util.TickTimer

class AnalyticsModule(context: Context) {

    val longCache = TickTimer(60_000)

    val shortCache = TickTimer(15_000)

    val eventUploader = EventUploader(context)
}
