package rx.subscribe

import functions.ConsumerCallback

/**
 * Adapts a Kotlin function to ConsumerCallback; accept forwards each value unchanged.
 */
class ConsumerAdapter(val function: (Any) -> Unit) : ConsumerCallback<Any> {
  override fun accept(t: Any) {
    return function(t)
  }
}
