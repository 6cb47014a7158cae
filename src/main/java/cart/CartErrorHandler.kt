package cart

/**
 * CartRepository's handler of GraphQL errors; its mappers call it under three names.
 */
interface CartErrorHandler {
    fun handle(message: String?)

    fun onError(message: String?) = handle(message)

    fun report(message: String?) = handle(message)
}
