/*
 * Runnable that pushes poll results and the animate flag into the holder's choices container
 * through the adapter's poll binder. It is the task that PollResultsCallback posts.
 */
package app.garbefen

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult

internal class PollResultsRunnable(
    private val adapter: MatchCenterAdapter,
    private val holder: MatchCenterAdapter.PollViewHolder,
    private val results: List<PollResult>,
    private val animate: Boolean
) : Runnable {

    override fun run() {
        with(adapter.pollBinder) {
            updateResults(holder.choicesContainer, results, animate)
        }
    }
}
