package app.calteza

import sort.SortType

/** The sort last picked in the shop's sort popup, kept for the whole app. */
object SortState {
    @JvmStatic
    var current: SortType = SortType.RELEVANCE
}
