/*
 * Success callback that appends one grouped row of news categories to the shared item list, then
 * resolves the Maybe with that list. Each category becomes a NewsCategoryItem built with 2. A null
 * result adds nothing but still resolves the emitter.
 */
package app.feed3

import app.feed5.NewsCategoryItem
import app.feed5.NestedListItem as NewsGroupItem
import adapter.ListItem
import io.reactivex.MaybeEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed

class NewsGroupHandler(private val adapter: BaseTeamLoader, private val callback: MaybeEmitter<List<ListItem>>, private val items: ArrayList<ListItem>) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val categories = o as List<NewsCategoryFeed?>?
            if (categories != null) {
             val data = ArrayList<NewsCategoryItem>(0)
            for (i in categories.indices) {
                val category = categories[i]
                data.add(
                        NewsCategoryItem(
                                2,
                                category!!
                        )
                )
            }
            // The closing item with an empty NewsCategoryFeed only follows real categories. An
            // empty list still adds a group with no items.
            if (data.size > 0) {
                data.add(
                        NewsCategoryItem(
                                1,
                                NewsCategoryFeed()
                        )
                )
            }
            items.add(NewsGroupItem(data))
        }
        callback.onSuccess(items)
        callback.onComplete()
    }
}
