/*
 * Reports any error, even a null one, to the listener as an inactive poll and ignores the
 * throwable itself.
 */
package app.feed3

import app.feed3.PollController.PollActiveCheckListener as PollActionListener

class ErrorHandler(private val pollListener: PollActionListener?) : Function1<Throwable?, Unit> {
    override operator fun invoke(throwable: Throwable?): Unit {
        pollListener!!.onPollInactive()
        return Unit
    }
}
