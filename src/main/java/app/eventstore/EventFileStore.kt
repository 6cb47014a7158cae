package app.eventstore

import android.content.Context

/**
 * The CCA event store: one file per tracked event in the app's "cca-events" folder (written by
 * ReportStore.saveEvent), batched into "cca-reports" for upload. Callers reach the folders through
 * [context].
 */
class EventFileStore(context: Context) {
    val context: Context = context.applicationContext ?: context
}
