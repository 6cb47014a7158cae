package news.stories

import app.garbefen.ItemListener
import de.galvovio.awesthamlib.wba_adapters_support.Club_Item_Summary_item
import othermedia.android.clubcast_lib.fensatro_adapters_support.Item_news_item
import adapter.ListItem
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item

class NewsItemClickListener(
    val fragment: NewsStoryFragment
) : ItemListener {
    override fun onItemClick(item: ListItem?) {
        // A null item falls back to "", which matches no branch, so the click is ignored.
        when (item?.type ?: "") {
            // Types 117 and 118 share the same nesting. Any other shape throws ClassCastException.
            117 -> {
                val path = (((item as Club_Item_Summary_item.Item_card_news_article_image_text).status
                    as Item_news_item.Item_news_article_item).item as Item)
                    .path
                    ?.alias
                // A null or empty alias opens nothing.
                if (!path.isNullOrEmpty()) {
                    fragment.startNewsCarousel(path)
                }
            }
            118 -> {
                val path = (((item as Club_Item_Summary_item.Item_card_news_article_text_image).status
                    as Item_news_item.Item_news_article_item).item as Item)
                    .path
                    ?.alias
                if (!path.isNullOrEmpty()) {
                    fragment.startNewsCarousel(path)
                }
            }
        }
    }
}
