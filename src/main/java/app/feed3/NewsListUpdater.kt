package app.feed3

import app.feed5.NewsCategoryItem
import adapter.ListItem
import io.reactivex.MaybeEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed

class NewsListUpdater(
    private val adapter: BaseTeamLoader,
    private val callback: MaybeEmitter<List<ListItem>>,
    private val items: ArrayList<ListItem>,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val categories = o as List<NewsCategoryFeed?>?
        if (categories != null) {
             // Items are cleared only when categories are non-null; on null, the previous items
             // are emitted again.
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
        // A Maybe takes one terminal event, so onComplete after onSuccess has no effect.
        callback.onSuccess(items)
        callback.onComplete()
    }
}
