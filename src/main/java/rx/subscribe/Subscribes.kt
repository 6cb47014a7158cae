package rx.subscribe

import app.rx.ConsumerObserver
import pc.y_2

object Subscribes {
  /**
   * Exposed as fields so Java callers can pass the same defaults.
   */
  @JvmField val onNextDefault: (Any) -> Unit = OnNextIgnore
  @JvmField val onErrorDefault: (Throwable) -> Unit = OnErrorLogger
  @JvmField val onCompleteDefault: () -> Unit = OnCompleteAction

  /**
   * By default, does nothing for `onNext` and `onComplete` events and reports all
   * `onError` events through [OnErrorLogger].
   */
  @JvmStatic
  fun subscribe(
    source: y_2<Any>,
    onError: (Throwable) -> Unit = onErrorDefault,
    onNext: (Any) -> Unit = onNextDefault,
    onComplete: () -> Unit = onCompleteDefault
  ) {
    // The cast is only sound while the error path passes Throwable values.
    @Suppress("UNCHECKED_CAST")
    source.c(
      ConsumerObserver(
        ConsumerAdapter(onNext),
        ConsumerAdapter(onError as (Any) -> Unit),
        ActionRunnable(onComplete)
      )
    )
  }
}
