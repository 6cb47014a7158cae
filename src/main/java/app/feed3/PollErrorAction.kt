/*
 * As a no-argument action, asks the PollController to load results, with null first, into the
 * given subject.
 */
package app.feed3

import ud.a_2 as CartSubject
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult

class PollErrorAction(private val repository: PollController, private val callback: CartSubject<List<PollResult>>) : () -> Unit {
    override fun invoke() {
        repository.loadResults(null, callback)
    }
}
