package app.cache

import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed

/**
 * Sorts the players and stores the feed under feedId, replacing any earlier row.
 */
internal class PlayersFeedSaver(
    private val cache: PlayerRepository,
    private val feedId: String
) : Function1<PlayersFeed, Any> {
    override fun invoke(p1: PlayersFeed): Any {
        val `$this$doOnSuccess` = p1

        `$this$doOnSuccess`.person?.let { playerList ->
            try {
                val comparator = PlayerSurnameComparatorAdapter()
                val comparator2 = PlayerNumberComparatorAdapter(comparator)
                val comparator3 = PlayerPositionComparatorAdapter(comparator2)
                playerList.sortWith(PlayerSortComparator(comparator3))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            `$this$doOnSuccess`.person = playerList
        }

        `$this$doOnSuccess`.id = feedId
        // The old row is deleted first so the insert leaves one row for feedId.
        cache.database.playersFeedDao().deleteById(feedId)
        cache.database.playersFeedDao().insert(`$this$doOnSuccess`)
        return `$this$doOnSuccess`
    }
}
