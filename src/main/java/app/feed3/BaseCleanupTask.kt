/*
 * Calls updateState on the MatchPredictor when run; both kind branches make the same call.
 */
package app.feed3

import functions.ActionCallback

class BaseCleanupTask(
    private val owner: MatchPredictor,
    private val kind: Int
) : ActionCallback {

    override fun run() {
        if (kind == 0) {
            owner.updateState()
        } else {
            owner.updateState()
        }
    }
}
