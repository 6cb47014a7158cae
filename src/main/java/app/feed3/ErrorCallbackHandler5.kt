/*
 * Reports any error to the optional vote status callback as status 0; with no callback the error
 * is dropped.
 */
package app.feed3

class ErrorCallbackHandler5(
    private val callback: PollController.VoteStatusCallback?
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (callback != null) {
            callback.onStatus(0)
        }
    }
}
