/*
 * Runs one of two actions chosen by taskId: id 0 completes an emitter, and any other id reports an
 * inactive poll.
 */
package app.feed3

import io.reactivex.ObservableEmitter

class TaskRunner(val target: Any?, val taskId: Int) : ic.a_2 {
    override fun run() {
        when (taskId) {
            0 -> (target as ObservableEmitter<*>).onComplete()
            else -> (target as PollController.PollActiveCheckListener).onPollInactive()
        }
    }
}
