/*
 * Shared error callback that writes any stream error to the debug log.
 */
package app.explore

import android.util.Log

val ErrorLogger: (Throwable) -> Unit = { Log.d("aaa", "on error $it") }
