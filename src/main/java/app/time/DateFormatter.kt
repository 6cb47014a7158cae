package app.time

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * Hears how AppsFlyer's start went (WauApplication); a failure is only logged. Its companion holds
 * the date texts of the match and news rows (kick-offs come in UTC and are shown in the device's
 * zone; news stamps are epoch seconds).
 */
class DateFormatter : AppsFlyerRequestListener {

    override fun onSuccess() {}

    override fun onError(code: Int, message: String) {
        Log.w("AppsFlyer", "start failed: $code $message")
    }

    companion object {
        /** The video pager's page titles (VideoPagerAdapter): the latest videos, then the live ones. */
        @JvmField
        val titles = arrayOf("Latest", "Live")

        private val matchDateFormat = DateTimeFormatter.ofPattern("EEE d MMM HH:mm", Locale.getDefault())
        private val headerDateFormat = DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.getDefault())
        private val newsDateFormat = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.getDefault())
        private val timeFormat = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
        private val listDateFormat = DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault())

        /** The current time in the device's zone. */
        @JvmStatic
        fun now(): ZonedDateTime = ZonedDateTime.now()

        /** A fixture row's kick-off, e.g. "Sat 17 Aug 15:00"; "" when unknown. */
        @JvmStatic
        fun formatMatchDate(utc: LocalDateTime?): String = if (utc == null) "" else matchDateFormat.format(toDeviceZone(utc))

        /** The match header's day, e.g. "Saturday 17 August 2024"; "" when unknown. */
        @JvmStatic
        fun formatDate(utc: LocalDateTime?): String = if (utc == null) "" else headerDateFormat.format(toDeviceZone(utc))

        /** A kick-off's clock time as given (match_Date is already in the device's zone), e.g. "15:00"; "" when unknown. */
        @JvmStatic
        fun formatTime(time: LocalDateTime?): String = if (time == null) "" else timeFormat.format(time)

        /** A match list row's day as given, e.g. "Sat 17 Aug"; "" when unknown. */
        @JvmStatic
        fun formatListDate(date: LocalDateTime?): String = if (date == null) "" else listDateFormat.format(date)

        /** A news item's creation day from its epoch-seconds stamp, e.g. "17 August 2024"; "" when unknown. */
        @JvmStatic
        fun format(created: Long?): String =
            if (created == null) "" else newsDateFormat.format(Instant.ofEpochSecond(created).atZone(ZoneId.systemDefault()))

        /** A calendar day, e.g. "2 March 1995" (a player's birth, debut and signing dates); "" when unknown. */
        @JvmStatic
        fun format(date: LocalDateTime?): String = if (date == null) "" else newsDateFormat.format(date)

        /** A match stat's row title from its key: "totalScoringAtt" becomes "Total Scoring Att". */
        @JvmStatic
        fun getLabel(key: String?): String =
            key.orEmpty().replace(Regex("([a-z0-9])([A-Z])"), "$1 $2").replace('_', ' ').replaceFirstChar { it.uppercase() }

        private fun toDeviceZone(utc: LocalDateTime): ZonedDateTime = utc.atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault())
    }
}
