package firebase

import android.content.Context

/**
 * The Firebase helper made at start and kept as AppLogger.fbHelper; the app calls none of its
 * members.
 */
class FbHelper(val context: Context)
