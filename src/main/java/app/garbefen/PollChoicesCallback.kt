/*
 * Receives poll results and posts a PollChoicesRunnable to the adapter's handler, so the choices
 * view is updated on that handler's thread. If there is no handler, the results are dropped.
 */
package app.garbefen

import app.feed3.PollController

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult

internal class PollChoicesCallback(
    private val adapter: MatchCenterAdapter,
    private val holder: MatchCenterAdapter.PollViewHolder
) : PollController.PollResultsCallback {

    override fun onResults(results: List<PollResult>, animate: Boolean) {
        adapter.handler?.post(PollChoicesRunnable(adapter, holder, results, animate))
    }
}
