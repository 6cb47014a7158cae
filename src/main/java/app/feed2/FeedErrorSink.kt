package app.feed2

import kotlin.jvm.internal.Lambda

/**
 * Ignores the delivered error.
 */
object FeedErrorSink : Lambda<Unit>(1), (Throwable?) -> Unit {
    /**
     * Errors, including null, are dropped without logging or rethrowing.
     */
    override fun invoke(error: Throwable?) = Unit
}
