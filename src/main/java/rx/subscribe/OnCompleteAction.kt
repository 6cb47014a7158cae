/*
 * A no-op completion callback, and Subscribes' default onComplete handler.
 */
package rx.subscribe

object OnCompleteAction : () -> Unit {
  override fun invoke() {}
}
