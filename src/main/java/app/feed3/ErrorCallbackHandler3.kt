/*
 * Error callback that casts its value to Throwable and calls the held listener's onError when one
 * is set.
 */
package app.feed3

class ErrorCallbackHandler3 : (Any?) -> Unit {
    private val callback: LineupPresenter.LineupListener? = null
    override fun invoke(o: Any?) {
        val throwable = o as Throwable?
        if (callback != null) {
            throwable!!.message
            callback.onError()
        }
    }
}
