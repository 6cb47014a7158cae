/*
 * Function reference bound to a quiz repository's onRequestError. It only casts the receiver, so
 * the error itself is dropped.
 */
package app.feed3

import kotlin.jvm.internal.g_2

class RequestErrorRef(receiver: Any) : g_2(1, receiver, QuizRepository::class.java, "onRequestError", "onRequestError(Ljava/lang/Throwable;)V", 0), Function1<Throwable, Any?> {
    override fun invoke(p1: Throwable) {
        // onRequestError leaves the repository unchanged
        this.receiver as QuizRepository
    }
}
