/*
 * Error handler that receives any Throwable and does nothing.
 */
package app.gallery

object IgnoreErrorCallback : (Throwable) -> Unit, functions.ConsumerCallback<Throwable> {

    override fun accept(error: Throwable) = invoke(error)

    override fun invoke(expression: Throwable) {
    }
}
