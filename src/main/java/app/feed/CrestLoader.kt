package app.feed

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import app.cache.TournamentCalendarCache

/**
 * Competition logos: the wide icon of a cached tournament calendar for the screen density, dark or
 * light. An explicit dark flag overrides the system setting, null follows it.
 */
class CrestLoader(context: Context) {
    private val darkMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    private val densityDpi = context.resources.displayMetrics.densityDpi

    fun getLogoUrl(calendarExternalId: String?, dark: Boolean?): String? {
        val icon = calendarExternalId?.let { TournamentCalendarCache.instance?.getCalendar(it) }?.icon ?: return null
        val isDark = (darkMode && dark == null) || dark == true
        return when {
            densityDpi >= DisplayMetrics.DENSITY_XXHIGH -> if (isDark) icon.uri3xWideDark else icon.uri3xWide
            densityDpi >= DisplayMetrics.DENSITY_XHIGH -> if (isDark) icon.uri2xWideDark else icon.uri2xWide
            else -> if (isDark) icon.uri1xWideDark else icon.uri1xWide
        }
    }
}
