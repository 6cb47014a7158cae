package errors

/**
 * Raises a cart user error (PRODUCT_NOT_FOUND, NOT_SALABLE, ...) inside a stream step. The code
 * travels as the message of the error's cause, where the product screen's handler reads it.
 */
fun raiseUserError(code: String): Nothing = throw RuntimeException(code, Throwable(code))
