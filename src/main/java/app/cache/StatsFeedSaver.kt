/*
 * Stamps a remotely fetched stats feed with its match id and replaces the stored row for that id.
 * If database is null, the feed is returned unsaved.
 */
package app.cache

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed

internal class StatsFeedSaver(
    private val matchId: String,
    private val cache: StatsFeedCache
) : Function1<StatsFeed, StatsFeed> {
    override fun invoke(p1: StatsFeed): StatsFeed {
        val `$this$doOnSuccess` = p1
        `$this$doOnSuccess`.id = matchId

        cache.database?.feedDao()?.deleteById(matchId)
        cache.database?.feedDao()?.insert(`$this$doOnSuccess`)

        return `$this$doOnSuccess`
    }
}
