package app.teamtab

/** The listeners the tab fragments ask of their host activity. */
interface NewsRetryListener {

    /** The host's answer to a refresh of the league carousel. */
    interface CompetitionListener {
        fun onCarouselRefresh()
    }

    companion object {
        /** The first tab's index, which the merged list consumers read (and discard). */
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = DEFAULT_INDEX
    }
}
