package app.league

import tf.g0_2 as ApiResponse

object NoOpSuccessHandler : (ApiResponse) -> Unit {
    /**
     * Used where the response needs no handling; it has no side effects.
     */
    override fun invoke(receipt : ApiResponse) {
        // The response is ignored
    }
}
