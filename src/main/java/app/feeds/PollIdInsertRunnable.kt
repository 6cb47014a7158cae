/*
 * Sets the poll entity's pollid to the given response value, then inserts the entity through the
 * repository database's poll DAO.
 */
package app.feeds

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity

class PollIdInsertRunnable(
    val response: Long,
    val repository: PollRepository,
    val item: PollEntity
) : Runnable {

    override fun run() {
        item.pollid = response
        repository.database.pollDao().insertPoll(item)
    }
}
