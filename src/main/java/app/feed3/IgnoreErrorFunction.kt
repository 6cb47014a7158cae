/*
 * A function that takes any error value and ignores it.
 */
package app.feed3

object IgnoreErrorFunction : Function1<Any?, Unit> {
   override fun invoke(error: Any?) {
   }
}
