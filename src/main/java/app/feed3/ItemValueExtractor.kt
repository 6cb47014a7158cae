/*
 * Maps a Match2 to its payload. A null argument throws through `!!`.
 */
package app.feed3

import rj.Match2

object ItemValueExtractor : kotlin.Function1<Any?, Any?> {
    override fun invoke(carrier: Any?): Any? {
        val matchEntry = carrier as Match2?
        return matchEntry!!.payload
    }
}
