/*
 * Runs as an action that only calls a() on the held emitter.
 */
package app.feed3

import io.reactivex.m_2

class CompleteAction(emitter: pc.d_2.a_2<kotlin.Any>) : ic.a_2 {
    val emitter: m_2<kotlin.Any> = emitter

    override fun run() {
        emitter.a()
    }
}
