package timeutils

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/** The day a live-scores card shows, e.g. "Saturday 17 August". */
object DayFormatter {

    private val dayFormat = DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.getDefault())

    @JvmStatic
    fun format(date: LocalDateTime?): String = if (date == null) "" else dayFormat.format(date)
}
