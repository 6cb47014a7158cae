/*
 * Error callback that passes the throwable's message to Helpers.logDebug, with a null message sent
 * as "null".
 */
package app.feed2

import app.click.Helpers
import kotlin.jvm.internal.Lambda

object MetaConfigurationErrorLogger : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Helpers.logDebug("Error in Meta Configuration Feed: ", error.message.toString(), "aaa")
    }
}
