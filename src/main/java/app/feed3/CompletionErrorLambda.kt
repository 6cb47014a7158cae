/*
 * Error handler that ignores the throwable and only completes the emitter, so the stream ends
 * without an error.
 */
package app.feed3

import callbacks.Callbacks
import kotlin.jvm.internal.Lambda

class CompletionErrorLambda(val emitter: Callbacks.Callback<Any?>) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        emitter.onComplete()
    }
}
