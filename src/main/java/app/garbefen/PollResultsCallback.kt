/*
 * Receives poll results and posts a PollResultsRunnable to the adapter's handler, so the view is
 * updated on that handler's thread. If there is no handler, the results are dropped.
 */
package app.garbefen

import app.feed3.PollController

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult

internal class PollResultsCallback(
    private val adapter: MatchCenterAdapter,
    private val holder: MatchCenterAdapter.PollViewHolder
) : PollController.PollResultsCallback {

    override fun onResults(results: List<PollResult>, animate: Boolean) {
        adapter.handler?.post(PollResultsRunnable(adapter, holder, results, animate))
    }
}
