/*
 * A one-argument function that accepts a Throwable and does nothing. Its single shared instance
 * can be passed wherever an error callback is needed.
 */
package app.garbefen

import kotlin.jvm.internal.Lambda

internal class ErrorIgnoringLambda : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(error: Throwable) {}

    companion object {
        @JvmField
        val instance = ErrorIgnoringLambda()
    }
}
