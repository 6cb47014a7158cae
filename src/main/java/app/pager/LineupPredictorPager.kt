package app.pager

/** A host of the line-up predictor's pages that can move on to the next page. */
interface LineupPredictorPager {
    fun goToNextPage()
}
