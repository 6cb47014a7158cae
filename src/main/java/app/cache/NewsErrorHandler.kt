package app.cache

import functions.ConsumerCallback

// Error consumer of the subscriptions: hands the throwable to the wrapped handler; the index only
// tells the call sites apart.
class NewsErrorHandler<T>(private val handler: (T) -> Any?, private val index: Int) : ConsumerCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        handler(value as T)
    }
}
