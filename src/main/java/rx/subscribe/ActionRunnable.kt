package rx.subscribe

import functions.a_2

/**
 * Adapts a Kotlin function so it can be passed as a_2.
 */
class ActionRunnable(val action: () -> Unit) : a_2 {
  override fun run() {
    action.invoke()
  }
}
