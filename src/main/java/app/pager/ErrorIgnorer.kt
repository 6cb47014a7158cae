package app.pager

/**
 * Swallows errors of the players subscription.
 */
object ErrorIgnorer: Function1<Throwable, Unit> {
    /**
     * Empty on purpose: a failed load leaves the current player list unchanged.
     */
    override fun invoke(error: Throwable) {

    }

}
