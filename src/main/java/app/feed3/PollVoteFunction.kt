/*
 * Hands each PollVote it receives, together with the fixed result callback, to the
 * PollController's loadResults.
 */
package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote
import ud.a_2 as ResultHolder
import app.feed3.PollController as PollDataStore

class PollVoteFunction(
   val repository: PollDataStore,
   val callback: ResultHolder<List<PollResult>>
) : Function1<PollVote, Unit> {
   override fun invoke(vote: PollVote) {
      this.repository.loadResults(vote, this.callback)
   }
}
