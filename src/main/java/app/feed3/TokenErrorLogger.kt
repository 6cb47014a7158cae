/*
 * Logs a failure's message and then calls a() on the list emitter; a null message is logged as the
 * text "null" because of toString.
 */
package app.feed3

import app.click.Helpers
import adapter.ListItem
import io.reactivex.ObservableEmitter

class TokenErrorLogger(
    private val emitter: ObservableEmitter<List<ListItem>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Helpers.logDebug("throwable throwable ", error.message.toString(), "aaa")
        (emitter as pc.d_2.a_2<*>).a()
    }
}
