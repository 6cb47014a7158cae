/*
 * Success callback that rebuilds the shared item list from news categories, each wrapped as a
 * NewsCategoryItem built with 0, and passes it to the callback. A null result keeps the previous
 * items.
 */
package app.feed3

import app.feed5.NewsCategoryItem
import adapter.ListItem
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed

class NewsListUpdater(
    private val adapter: BaseTeamLoader,
    private val callback: pc.d_2.a_2<List<ListItem>>,
    private val items: ArrayList<ListItem>,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val categories = o as List<NewsCategoryFeed?>?
        if (categories != null) {
             // Clearing makes this a replacement, not an append. A non-null empty result leaves
             // the list empty.
             items.clear()
            for (i in categories.indices) {
                val category: NewsCategoryFeed? = categories[i]
                items.add(
                        NewsCategoryItem(
                                0,
                                category!!
                        )
                )
            }
        }
        // The list is passed even when unchanged, then the source completes.
        callback.b(items)
        callback.a()
    }
}
