/*
 * Ignores whatever value it receives and calls a() on the held emitter.
 */
package app.feed3

import io.reactivex.m_2

class CompletionErrorHandler(emitter: pc.d_2.a_2<String>): Function1<Any?, Unit> {
    val emitter: m_2<String> = emitter

    override fun invoke(p1: Any?) {
        emitter.a()
    }
}
