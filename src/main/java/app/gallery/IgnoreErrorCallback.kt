package app.gallery

object IgnoreErrorCallback : (Throwable) -> Unit {

    /**
     * Used as the error handler, so failed image loads leave the gallery unchanged.
     */
    override fun invoke(expression: Throwable) {
    }
}
