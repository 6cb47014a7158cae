/*
 * Logs the throwable's message at error level under tag "aaa", prefixed with the feed name;
 * nothing is rethrown.
 */
package app.cache

import android.util.Log

object MetaconfigurationErrorLogger : Function1<Throwable, Unit> {

	override fun invoke(t: Throwable) {
		Log.e("aaa", "Error in MetaconfigurationFeed: ${t.message}")
	}
}
