package app.checkout

/**
 * Callback that receives a Boolean result and discards it.
 */
object BooleanIgnorer: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // No action.
    }

}
