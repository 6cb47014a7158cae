/*
 * Ignores its argument and asks the PollController to load results, with null first, into the
 * given subject.
 */
package app.feed3

import subjects.CartSubject
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult

class PollErrorCallback(private val repository: PollController, private val callback: CartSubject<List<PollResult>>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        repository.loadResults(null, callback)
    }
}
