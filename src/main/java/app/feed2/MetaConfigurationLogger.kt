/*
 * Success callback that writes the feed's string form, or "null", to the Android debug log under
 * tag "aaa".
 */
package app.feed2

import android.util.Log
import kotlin.jvm.internal.Lambda
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

object MetaConfigurationLogger : Lambda<Unit>(1), (MetaconfigurationFeed?) -> Unit {
    override fun invoke(feed: MetaconfigurationFeed?) {
        Log.d("aaa", "Meta Configuration Feed: $feed")
    }
}
