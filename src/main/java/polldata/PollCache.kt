package polldata

import android.content.Context
import app.feed2.SingletonHolder
import app.feed3.PollController
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollData

/**
 * The shared cache of poll controllers by poll id. A card is stored before its choices are
 * rendered, so renderChoices finds the poll again by id.
 */
class PollCache(val context: Context) {

    private val polls = HashMap<Long, PollController>()

    fun storePoll(card: FieldCcContentReference) {
        val data = PollData()
        data.nid = card.nid
        data.title = card.title
        data.type = card.type
        data.created = card.created
        data.fieldCcStatus = card.fieldCcStatus
        data.fieldCcPollsExpireTime = card.fieldCcPollsExpireTime
        data.fieldCcPollsChoices = card.fieldCcPollsChoices
        data.pollResults = card.pollResults
        data.fixture_id_List = card.fixture_id_List
        synchronized(polls) { polls[card.nid] = PollController(context, data) }
    }

    fun getPoll(pollId: Long): PollController? = synchronized(polls) { polls[pollId] }

    operator fun get(pollId: Long): PollController? = getPoll(pollId)

    companion object {
        @JvmField
        val FACTORY = SingletonHolder<PollCache, Context> { PollCache(it.applicationContext) }
    }
}
