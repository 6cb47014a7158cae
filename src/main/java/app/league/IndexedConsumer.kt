/*
 * Adapts a typed Kotlin function to ConsumerCallback, so an observer that hands over untyped
 * values can feed it.
 */
package app.league

import functions.ConsumerCallback

// Forwards every accepted value to the wrapped function, whatever the index.
class IndexedConsumer<T>(
    private val index: Int,
    private val handler: ((T) -> Unit)
) : ConsumerCallback<Any?> {
    
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // The cast is unchecked because T is erased, so a value of the wrong type only fails once
        // the handler uses it.
        val casted = value as T
        when (index) {
            0 -> handler(casted)
            1 -> handler(casted)
            2 -> handler(casted)
            3 -> handler(casted)
            4 -> handler(casted)
            5 -> handler(casted)
            6 -> handler(casted)
            7 -> handler(casted)
            else -> handler(casted)
        }
    }
}
