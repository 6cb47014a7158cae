package app.common

import functions.ConsumerCallback

// Hands every accepted value to the wrapped function; the index only tells the call sites apart.
class IndexedConsumer<T>(private val handler: (T) -> Any?, private val index: Int) : ConsumerCallback<T> {
    override fun accept(value: T) {
        handler(value)
    }
}
