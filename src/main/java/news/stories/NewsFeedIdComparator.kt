/*
 * Treats two NewsFeed entries as the same item when their ids are equal.
 */
package news.stories

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed

object NewsFeedIdComparator : (NewsFeed, NewsFeed) -> Boolean {
    override fun invoke(old: NewsFeed, new: NewsFeed): Boolean = old.id == new.id
}
