/*
 * A function that accepts any value and does nothing with it.
 */
package app.feed3

object BooleanSinkFunction : Function1<Any?, Unit> {
   override fun invoke(value: Any?) {
   }
}
