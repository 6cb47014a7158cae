/*
 * Holds the current allowed-content feed in memory next to a shared database handle, on top of
 * TimedThrottle. The setter and saver in this package both write to feed.
 */
package app.feed4

import android.content.Context
import app.cache.TimedThrottle
import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase as FensatroDatabaseBase
import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed

open class AllowedContentRepository(context: Context): TimedThrottle(context) {
    var feed: AllowedContentFeed? = null
    val ttlMinutes: Int = 60
    val database: FensatroDatabaseBase = FensatroDatabaseBase.getInstance(context)

}
