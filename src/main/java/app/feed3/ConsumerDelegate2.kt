package app.feed3

/**
 * Relays each accepted value to the wrapped function, whatever the identifier.
 */
class ConsumerDelegate2(val identifier: Int, val consumer: Function1<*, Unit>) : ic.d_2<Any?> {
    /**
     * Every value, including null, reaches the function unchanged.
     */
    override fun accept(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        (consumer as Function1<Any?, Unit>).invoke(t)
    }
}
