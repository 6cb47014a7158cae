package app.teamtab

/** The listeners the tab fragments ask of their host activity. */
interface NewsRetryListener {

    /** The host's answer to a refresh of the league carousel. */
    interface CompetitionListener {
        fun onCarouselRefresh()
    }
}
