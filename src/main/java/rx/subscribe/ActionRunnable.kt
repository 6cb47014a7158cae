package rx.subscribe

import functions.ActionCallback

/**
 * Adapts a Kotlin function so it can be passed as an ActionCallback.
 */
class ActionRunnable(val action: () -> Unit) : ActionCallback {
  override fun run() {
    action.invoke()
  }
}
