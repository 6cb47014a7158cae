package rx.subscribe

import functions.d_2

/**
 * Adapts a Kotlin function to d_2; accept forwards each value unchanged.
 */
class ConsumerAdapter(val function: (Any) -> Unit) : d_2 {
  override fun accept(t: Any) {
    return function(t)
  }
}
