/*
 * A TimedThrottle subclass that adds the profile cache key and the FensaTroDatabase from
 * getInstance, fetched once when the repository is built.
 */
package app.cache

import android.content.Context
import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase as FensatroDatabaseBase

open class FensaTroProfileRepository(context: Context) : TimedThrottle(context) {
	val cacheKey = "FensatroProfile"
	val database: FensatroDatabaseBase = FensatroDatabaseBase.getInstance(context)
}
