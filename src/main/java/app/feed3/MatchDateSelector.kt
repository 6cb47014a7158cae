/*
 * Selects the match date from a Match2 row. Anything other than a MatchRow fails the cast, and a
 * missing match or matchInfo gives null.
 */
package app.feed3

import rj.Match2

object MatchDateSelector : kotlin.Function1<Any?, Any?> {
    override fun invoke(carrier: Any?): Any? {
        val item = carrier as Match2?
        return (item as Match2.MatchRow).match?.matchInfo?.match_Date
    }
}
