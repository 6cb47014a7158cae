/*
 * Wraps a received news feed in a single list item, passes that one-item list to the emitter's
 * b(), then calls a().
 */
package app.feed3

import adapter.ListItem
import app.feed5.ArticleLinkItem as NewsFeedItem
import io.reactivex.m_2
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed

class NewsFeedHandler(owner: BaseTeamLoader, emitter: pc.d_2.a_2<List<ListItem>>, list: ArrayList<ListItem>) : Function1<NewsFeed?, Unit> {
    val list: MutableList<ListItem> = list
    val owner: BaseTeamLoader = owner
    val emitter: m_2<List<ListItem>> = emitter

    override fun invoke(p1: NewsFeed?) {
        val feed = p1

        // A null feed leaves the list untouched and skips b(), but a() is still called.
        if (feed != null) {
            list.clear()

            owner.apply {
                val matchStory = NewsFeedItem(feed)

                list.add(matchStory)
            }

            emitter.b(list)
        }

        emitter.a()
    }
}
