package app.feed3

import adapter.ListItem
import android.content.Context
import app.feed5.MatchDetailItem

/**
 * The predictions screen's loader: the shared PredictionManager answers the score predictions
 * (matchRepository), the shared MatchChatStore the line-up predictions (teamRepository) of the
 * season.
 */
class MatchScheduleManager(val context: Context) {
    val matchRepository: PredictionManager?
    val teamRepository: MatchChatStore?

    init {
        if (PredictionManager.instance == null) {
            synchronized(PredictionManager::class.java) {
                if (PredictionManager.instance == null) {
                    PredictionManager.instance = PredictionManager(context)
                }
            }
        }
        matchRepository = PredictionManager.instance
        if (MatchChatStore.instance == null) {
            synchronized(MatchChatStore::class.java) {
                if (MatchChatStore.instance == null) {
                    MatchChatStore.instance = MatchChatStore(context)
                }
            }
        }
        teamRepository = MatchChatStore.instance
    }

    /** Orders match rows by kick-off, earliest first; rows without a match or date come first. */
    class MatchTimeComparator : Comparator<ListItem> {
        override fun compare(first: ListItem, second: ListItem): Int {
            val firstDate = ((first as? MatchDetailItem)?.match?.matchInfo)?.match_Date
            val secondDate = ((second as? MatchDetailItem)?.match?.matchInfo)?.match_Date
            return compareValues(firstDate, secondDate)
        }
    }

    companion object {
        var instance: MatchScheduleManager? = null
    }
}
