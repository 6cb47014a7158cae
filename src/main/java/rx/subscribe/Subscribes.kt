package rx.subscribe

import app.rx.h_2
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
    source: y_2,
    onError: (Throwable) -> Unit = onErrorDefault,
    onNext: (Any) -> Unit = onNextDefault,
    onComplete: () -> Unit = onCompleteDefault
  ) {
    // The cast is only sound while the error path passes Throwable values.
    @Suppress("UNCHECKED_CAST")
    source.c(
      h_2(
        ConsumerAdapter(onNext),
        ConsumerAdapter(onError as (Any) -> Unit),
        ActionRunnable(onComplete)
      )
    )
  }
}
