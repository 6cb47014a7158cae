package app.garbefen

/** Ignores errors of the list subscription. */
object ErrorIgnoringHandler : (Throwable) -> Unit {

    /**
     * Every error is dropped, so the list keeps whatever items it last showed.
     */
    override fun invoke(error: Throwable) {
    }
}
