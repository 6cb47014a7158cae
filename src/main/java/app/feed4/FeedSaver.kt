/*
 * Saves a feed as the only stored row. It updates the in-memory copy first, then clears the table
 * and inserts the feed.
 */
package app.feed4

import app.content.AllowedContentSource
import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed

class FeedSaver (repository: AllowedContentSource) :
    Function1<AllowedContentFeed, AllowedContentFeed> {
    private val repository: AllowedContentRepository = repository

    override fun invoke(it: AllowedContentFeed): AllowedContentFeed {
        // A fixed id, so the stored feed always has the same key.
        it.id = "0"
        repository.feed = it
        // If the DAO is null, both database calls are skipped and only the in-memory copy changes.
        repository.database.allowedContentFeedDao()?.deleteAll()
        repository.database.allowedContentFeedDao()?.insert(it)
        return it
    }
}
