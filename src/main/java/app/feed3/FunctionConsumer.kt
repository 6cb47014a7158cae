/*
 * Adapts a one-argument function to ItemConsumer, calling it on each accepted value through an
 * unchecked cast.
 */
package app.feed3

import rxcallbacks.ItemConsumer

class FunctionConsumer(
      val kind: Int,
      val action: Function1<*, Unit>
   ) : ItemConsumer<Any?> {
   override fun accept(value: Any?) {
      @Suppress("UNCHECKED_CAST")
      (this.action as Function1<Any?, Unit>).invoke(value)
   }
}
