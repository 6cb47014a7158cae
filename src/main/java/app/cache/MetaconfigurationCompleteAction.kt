package app.cache

import android.util.Log
import functions.ActionCallback

/**
 * Runs when the metaconfiguration refresh completes; it only logs.
 */
class MetaconfigurationCompleteAction : ActionCallback {

	override fun run() {
		Log.d("aaa", "MetaconfigurationFeed complete")
	}
}
