/*
 * Opens the news carousel for a tapped list item of type 117 or 118, using the path alias of the
 * Item wrapped in its status row.
 */
package news.stories

import app.garbefen.ItemListener
import app.feed5.PrimaryStatusItem
import app.feed5.SecondaryStatusItem
import feed.FeedRow
import adapter.ListItem
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item

class NewsItemClickListener(
    val fragment: NewsStoryFragment
) : ItemListener {
    override fun onItemClick(item: ListItem?) {
        // A null item maps to an empty string, which matches neither branch, so the tap is
        // ignored.
        when (item?.type ?: "") {
            117 -> {
                val path = (((item as PrimaryStatusItem).status
                    as FeedRow.ItemRow).item as Item)
                    .path
                    ?.alias
                // Null or empty aliases are ignored; the casts above require each type's item to
                // hold an ItemRow containing an Item.
                if (!path.isNullOrEmpty()) {
                    NewsStoryFragment.startNewsCarousel(fragment, path)
                }
            }
            118 -> {
                val path = (((item as SecondaryStatusItem).status
                    as FeedRow.ItemRow).item as Item)
                    .path
                    ?.alias
                if (!path.isNullOrEmpty()) {
                    NewsStoryFragment.startNewsCarousel(fragment, path)
                }
            }
        }
    }
}
