/*
 * A Throwable handler that ignores every error passed to it.
 */
package app.ui

object ThrowableSink : (Throwable) -> Unit {
  override fun invoke(t: Throwable) = Unit
}
