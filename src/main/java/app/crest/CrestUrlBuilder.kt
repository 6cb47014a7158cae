package app.crest

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import app.cache.ContestantCache
import app.cache.MetaconfigurationRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant

abstract class CrestUrlBuilder(context: Context?, private val baseUrl: String) {
    /**
     * Infix and binds tighter than ==, so this reads (uiMode and mask) == YES. A null context
     * means light mode.
     */
    private val darkMode = context != null && context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    val densityDpi = context?.resources?.displayMetrics?.densityDpi ?: DisplayMetrics.DENSITY_DEFAULT
    val darkModeEnabled: Boolean
        get() = darkMode
    private val contestantCache = ContestantCache

    abstract fun metaconfigurationRepository(): MetaconfigurationRepository?

    fun buildCrestUrl(mode: String, size: String, id: String?): String? {
        // A missing repository or version is written into the query as the text null.
        val version = metaconfigurationRepository()?.crestVersion
        return if (id != null) {
            // Ids longer than 7 characters are taken as external ids: "12345678" gives
            // external/12345678, "123" gives id/123.
            val idString = if (id.length > 7) "external/$id" else "id/$id"
            "${baseUrl}icons/team/$mode/$size/$idString.png?version=$version&fallback=0"
        } else {
            null
        }
    }

    fun buildContestantCrestUrl(mode: String, size: String, contestant: Contestant): String? {
        val version = metaconfigurationRepository()?.crestVersion
        var cachedContestant: Contestant? = null
        // Empty or null ids skip the lookup. Each read of the shared cache holds its lock, and the
        // external id is tried before the plain id.
        if (!contestant.externalId.isNullOrEmpty()) {
            synchronized(contestantCache.lock) {
                cachedContestant = contestantCache.contestants[contestant.externalId]
            }
        }
        if (cachedContestant == null && !contestant.id.isNullOrEmpty()) {
            synchronized(contestantCache.lock) {
                cachedContestant = contestantCache.contestants[contestant.id]
            }
        }
        // Priority runs cached externalId, cached id, then the contestant's own externalId and id.
        val idString = when {
            cachedContestant?.externalId != null -> "external/${cachedContestant?.externalId}"
            cachedContestant?.id != null -> "id/${cachedContestant?.id}"
            contestant.externalId != null -> "external/${contestant.externalId}"
            contestant.id != null -> "id/${contestant.id}"
            else -> null
        }

        return if (idString != null) {
            "${baseUrl}icons/team/$mode/$size/$idString.png?version=$version&fallback=0"
        } else {
            null;
        }
    }

    fun getCrestUri(contestant: Contestant, darkCrestMode: Boolean? = null): String? {
        // An explicit darkCrestMode overrides the system setting, and null follows it. With system
        // dark and false, the result is light.
        val isDarkMode = (darkMode && darkCrestMode == null) || darkCrestMode == true
        val mode = if (isDarkMode) "dark" else "light"
        val crests = contestant.crest
        // At 480 dpi or more the size is 3x, at 320 or more 2x, otherwise 1x. A 420 dpi screen
        // gives 2x.
        val size = when {
            densityDpi >= DisplayMetrics.DENSITY_XXHIGH -> "3x"
            densityDpi >= DisplayMetrics.DENSITY_XHIGH -> "2x"
            else -> "1x"
        }

        val crestUri = when {
            densityDpi >= DisplayMetrics.DENSITY_XXHIGH -> if (isDarkMode) crests?.uri3xDark else crests?.uri3x
            densityDpi >= DisplayMetrics.DENSITY_XHIGH -> if (isDarkMode) crests?.uri2xDark else crests?.uri2x
            else -> if (isDarkMode) crests?.uri1xDark else crests?.uri1x
        }

        // A URI already carried on the contestant wins over a built one.
        return crestUri ?: buildContestantCrestUrl(mode, size, contestant)
    }
}
