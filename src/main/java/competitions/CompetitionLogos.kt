/*
 * Loads a competition's logo into an ImageView by finding the first cached tournament calendar
 * whose competition (or, when that is null, its other competition reference) has the given
 * external id, then loading the crest URL for that calendar's id.
 */
package competitions

import android.widget.ImageView
import app.cache.TournamentCalendarCache
import app.feed.CrestLoader
import app.images.ImageLoader

/** Shows a competition's logo: the icon of the cached tournament calendar of that competition. */
object CompetitionLogos {
    @JvmStatic
    fun showLogo(competitionExternalId: String, view: ImageView) {
        val cache = TournamentCalendarCache.instance
        // With no cache or no matching calendar, calendar stays null and null is passed as the id.
        val calendar = cache?.let {
            synchronized(it.calendarLock) {
                it.calendarsById.values.firstOrNull { c ->
                    (c?.competition ?: c?.fieldCcCompetitionReference)?.externalId == competitionExternalId
                }
            }
        }
        ImageLoader.load(view, CrestLoader(view.context).getLogoUrl(calendar?.externalId, null), null, null, null)
    }
}
