/*
 * Opens the article carousel for a tapped article card. Only view types 117 and 118 are handled,
 * cast to PrimaryStatusItem and SecondaryStatusItem respectively. A null item, any other type, or
 * an item whose path alias is null or empty returns without doing anything.
 */
package app.news

import app.feed5.PrimaryStatusItem
import app.feed5.SecondaryStatusItem
import adapter.ListItem
import feed.FeedRow as NewsListItem
import app.garbefen.ItemListener
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item

class NewsItemClickListener(
    private val fragment: NewsArticleFragment
) : ItemListener {

    override fun onItemClick(listItem: ListItem?) {
                // A null listItem yields an empty string, which matches neither 117 nor 118, so
                // the method returns.
                val type: Any? = if (listItem != null) listItem.viewType else ""
                // 117: image-text article card, 118: text-image article card
                val isImageText = type == 117
                val item: Item
                if (isImageText) {
                    // These casts throw ClassCastException if a type-117 row is not a
                    // PrimaryStatusItem wrapping an ItemRow.
                    val newsItem = (listItem as PrimaryStatusItem).status
                    val fensatroItem = (newsItem as NewsListItem.ItemRow).item
                    item = fensatroItem as Item
                    if (item.path == null || item.path.alias == null) {
                        return
                    }
                    val alias = item.path.alias
                    if (alias.length == 0) {
                        return
                    }
                } else {
                    if (type != 118) {
                        return
                    }
                    // Same casts for type 118, which must be a SecondaryStatusItem wrapping an
                    // ItemRow.
                    val newsItem = (listItem as SecondaryStatusItem).status
                    val fensatroItem = (newsItem as NewsListItem.ItemRow).item
                    item = fensatroItem as Item
                    if (item.path == null || item.path.alias == null) {
                        return
                    }
                    val alias = item.path.alias
                    if (alias.length == 0) {
                        return
                    }
                }
                // The alias was already checked to be non-null and non-empty in whichever branch
                // ran.
                val alias = item.path.alias
                NewsArticleFragment.openNewsCarousel(
                    fragment,
                    alias
                )
    }
}
