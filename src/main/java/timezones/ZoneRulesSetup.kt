package timezones

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the zone-rules initializer was set; ZoneRulesInitializer accepts only one per process. */
object ZoneRulesSetup {
    @JvmField
    val initialized = AtomicBoolean(false)
}
