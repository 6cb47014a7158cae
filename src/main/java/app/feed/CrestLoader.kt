package app.feed

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import app.cache.TournamentCalendarCache
import app.state.AppState
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar

/**
 * Competition logos: the wide icon of a cached tournament calendar for the screen density, dark or
 * light. An explicit dark flag overrides the system setting, null follows it.
 */
class CrestLoader(context: Context) {
    @JvmField val darkMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    @JvmField val densityDpi = context.resources.displayMetrics.densityDpi
    /** The shared calendar cache as it stood when this loader was made (the live scores' section logos). */
    @JvmField val calendarCache: TournamentCalendarCache? = TournamentCalendarCache.instance

    fun getLogoUrl(calendarExternalId: String?, dark: Boolean?): String? {
        val icon = calendarExternalId?.let { TournamentCalendarCache.instance?.getCalendar(it) }?.icon ?: return null
        val isDark = (darkMode && dark == null) || dark == true
        return when {
            densityDpi >= DisplayMetrics.DENSITY_XXHIGH -> if (isDark) icon.uri3xWideDark else icon.uri3xWide
            densityDpi >= DisplayMetrics.DENSITY_XHIGH -> if (isDark) icon.uri2xWideDark else icon.uri2xWide
            else -> if (isDark) icon.uri1xWideDark else icon.uri1xWide
        }
    }

    /** A logo url made from the calendar when its feed icon has none: icons/competition/<shape>/<theme>/<scale>/external/<id>.png. */
    fun buildIconUrl(shape: String, theme: String, scale: String, calendar: TournamentCalendar): String? =
        calendar.externalId?.let { "${AppState.environment.baseUrl()}icons/competition/$shape/$theme/$scale/external/$it.png" }
}
