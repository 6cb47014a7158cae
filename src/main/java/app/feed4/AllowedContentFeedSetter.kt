/*
 * Stores an incoming allowed-content feed in the repository's in-memory field and hands the same
 * object back, so it can sit as one step inside a chain.
 */
package app.feed4

import app.content.AllowedContentSource
import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed

class AllowedContentFeedSetter (repository: AllowedContentSource) :
    ne.l_2<AllowedContentFeed, AllowedContentFeed> {
    private val repository: AllowedContentRepository = repository

    override fun invoke(data: AllowedContentFeed): AllowedContentFeed {
        repository.feed = data
        return data
    }
}
