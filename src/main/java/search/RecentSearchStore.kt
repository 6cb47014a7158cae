/*
 * Stores the recent search terms as one newline-joined string in the shared preferences.
 */
package search

import android.content.Context

/** The shop's recent search terms, oldest first, kept in the app's preferences. */
class RecentSearchStore(context: Context) {
    private val prefs = context.getSharedPreferences("app_shared", Context.MODE_PRIVATE)

    fun getQueries(): MutableList<String> {
        val saved = prefs.getString(KEY, null) ?: return mutableListOf()
        return saved.split('\n').toMutableList()
    }

    fun saveQueries(queries: List<String>) {
        // An empty list removes the key, so getQueries returns an empty list rather than [""],
        // which splitting an empty string would give.
        prefs.edit().putString(KEY, if (queries.isEmpty()) null else queries.joinToString("\n")).apply()
    }

    companion object {
        private const val KEY = "recentSearches"
    }
}
