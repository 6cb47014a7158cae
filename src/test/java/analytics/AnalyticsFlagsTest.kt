package analytics

import app.analytics.AnalyticsConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Every name callers give the flags is the one instance, and the CCA flag's names are one flag. */
class AnalyticsFlagsTest {
    @Test
    fun oneFlagsInstanceUnderEveryName() {
        val flags = AnalyticsConfig.flags
        for (other in listOf(AnalyticsConfig.current, AnalyticsConfig.settings, AnalyticsConfig.shop,
                AnalyticsConfig.config, AnalyticsConfig.analyticsFlags)) assertSame(flags, other)
        flags.fensatroEnabled = true
        assertTrue(AnalyticsConfig.current.ccaEnabled && AnalyticsConfig.settings.eventsEnabled)
        flags.eventsEnabled = false
        assertFalse(AnalyticsConfig.shop.ccaEnabled)
    }
}
