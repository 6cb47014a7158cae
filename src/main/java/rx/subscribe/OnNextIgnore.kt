/*
 * Discards every value it receives, and is Subscribes' default onNext handler.
 */
package rx.subscribe

object OnNextIgnore : (Any) -> Unit {
  override fun invoke(it: Any) {}
}
