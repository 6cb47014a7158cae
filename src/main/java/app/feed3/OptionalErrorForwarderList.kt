/*
 * Handles any Throwable by ignoring it and calling a() on the list emitter.
 */
package app.feed3

import adapter.ListItem
import io.reactivex.m_2

class ErrorCompleter(emitter: pc.d_2.a_2<List<ListItem>>): Function1<Throwable, Unit> {
    val emitter: m_2<List<ListItem>> = emitter

    override fun invoke(p1: Throwable) {
        emitter.a()
    }
}
