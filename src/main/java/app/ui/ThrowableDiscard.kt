package app.ui

/**
 * Accepts every Throwable; nothing is rethrown, logged or kept.
 */
object ThrowableDiscard : (Throwable) -> Unit {

  override fun invoke(t: Throwable) {
    // Errors are discarded completely.
  }

}
