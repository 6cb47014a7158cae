/*
 * Swallows an error: casts the argument to Throwable and does nothing else.
 */
package app.feed3

object IgnoreErrorHandler3 : kotlin.Function1<Any?, Unit> {
    override fun invoke(carrier: Any?) {
        val error = carrier as Throwable?
    }
}
