/*
 * Throwable handler that accepts any error and does nothing with it.
 */
package app.functions

internal object ErrorIgnoringFunction : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
    }
}
