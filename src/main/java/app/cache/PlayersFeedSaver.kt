/*
 * Prepares a fetched players feed for storage by sorting its person list, stamping the feed id and
 * replacing any stored feed with that id.
 */
package app.cache

import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person

internal class PlayersFeedSaver(
    private val cache: PlayerRepository,
    private val feedId: String
) : Function1<PlayersFeed, Any> {
    override fun invoke(p1: PlayersFeed): Any {
        val `$this$doOnSuccess` = p1

        `$this$doOnSuccess`.person?.let { playerList ->
            try {
                val comparator = PlayerPositionComparator<Any>()
                val comparator2 = PlayerNumberComparator<Any>(comparator)
                val comparator3 = PlayerWeightComparator<Any>(comparator2)
                // Each comparator is built around the next one. If sorting throws, the error is
                // only printed, and the feed is still stamped and saved.
                playerList.sortWith(PlayerLastNameComparator<Any>(comparator3) as Comparator<in Person>)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            `$this$doOnSuccess`.person = playerList
        }

        `$this$doOnSuccess`.id = feedId
        // Deleting first means the stored row for this id is replaced by the new feed rather than
        // added beside it.
        cache.database.playersFeedDao().deleteById(feedId)
        cache.database.playersFeedDao().insert(`$this$doOnSuccess`)
        return `$this$doOnSuccess`
    }
}
