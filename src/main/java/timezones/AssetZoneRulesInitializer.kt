package timezones

import android.content.Context
import org.threeten.bp.zone.TzdbZoneRulesProvider
import org.threeten.bp.zone.ZoneRulesInitializer
import org.threeten.bp.zone.ZoneRulesProvider

/**
 * Loads ThreeTen's time-zone rules from the app's assets (org/threeten/bp/TZDB.dat) the first time
 * a zone is needed.
 */
class AssetZoneRulesInitializer(private val context: Context) : ZoneRulesInitializer() {

    override fun initializeProviders() {
        val provider = context.assets.open("org/threeten/bp/TZDB.dat").use { TzdbZoneRulesProvider(it) }
        ZoneRulesProvider.registerProvider(provider)
    }
}
