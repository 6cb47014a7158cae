/*
 * Carries the context for one send run, together with a ReportStore built from it.
 */
package reports

import android.content.Context
import app.analytics.ReportStore

class SenderDependencies(val context: Context) {
    val reportStore = ReportStore(context = context)

}
