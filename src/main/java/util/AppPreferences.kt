package util

import android.content.Context

/** Strings and flags of the app's "app_shared" preferences. */
object AppPreferences {

    private fun prefs(context: Context) = context.getSharedPreferences("app_shared", Context.MODE_PRIVATE)

    /** The value under key, or "none_1@" (the app's "nothing stored") when there is none. */
    @JvmStatic
    fun read(context: Context, key: String): String = readOrDefault(context, key, "none_1@")

    @JvmStatic
    fun readOrDefault(context: Context, key: String, default: String): String =
        prefs(context).getString(key, default) ?: default

    @JvmStatic
    fun write(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun writeBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    /** Stores that the user has been sent to rate the app ("review_given"); a null context stores nothing. */
    @JvmStatic
    fun setReviewGiven(context: Context?) {
        context?.let { writeBoolean(it, "review_given", true) }
    }
}
