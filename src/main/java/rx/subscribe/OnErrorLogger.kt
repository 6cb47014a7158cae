/*
 * Wraps each error in OnErrorNotImplementedException and passes it to yc.a_2.b.
 */
package rx.subscribe

object OnErrorLogger : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    yc.a_2.b(io.reactivex.exceptions.OnErrorNotImplementedException(it))
  }
}
