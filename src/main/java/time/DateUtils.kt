package time

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/** Date helpers of the main screen. */
object DateUtils {

    /** The device-zone date and time of an epoch-seconds stamp. */
    fun fromEpochSeconds(seconds: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault())
}
