package app.common

import functions.ConsumerCallback

// Hands every accepted value to the wrapped function; the index only tells the call sites apart.
class IndexedConsumer<T>(private val handler: (T) -> Any?, private val index: Int) : ConsumerCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        handler(value as T)
    }
}
