/*
 * Decides whether two allowed-content feeds are the same by serialising each one with Gson and
 * comparing the two JSON strings.
 */
package app.feed4

import app.content.AllowedContentSource
import com.google.gson.Gson
import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed

class FeedComparator (repository: AllowedContentSource) :
    Function2<AllowedContentFeed, AllowedContentFeed, Boolean> {
    private val repository: AllowedContentRepository = repository

    override fun invoke(local: AllowedContentFeed, remote: AllowedContentFeed): Boolean {
        // Gson leaves out null fields by default, so a field that is null in both feeds adds
        // nothing to either string.
        return Gson().toJson(local) == Gson().toJson(remote)
    }
}
