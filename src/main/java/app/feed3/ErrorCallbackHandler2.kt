/*
 * Forwards an error to the lineup listener's onError when a listener exists, and otherwise drops
 * it.
 */
package app.feed3

class ErrorCallbackHandler2(private val listener: LineupPresenter.LineupListener?) : kotlin.Function1<Any?, Unit> {
    override fun invoke(carrier: Any?) {
        val error = carrier as Throwable?
        if (listener != null) {
            error!!.message
            listener.onError()
        }
    }
}
