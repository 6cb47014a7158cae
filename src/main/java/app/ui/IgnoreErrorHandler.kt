/*
 * Error callback that discards every Throwable it receives and does nothing.
 */
package app.ui

object IgnoreErrorHandler : Function1<Throwable, Unit>
{
    override fun invoke(obj: Throwable) {}
}
