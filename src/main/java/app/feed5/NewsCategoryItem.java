package app.feed5;

import adapter.ListItem;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

/**
 * A news category card (view type 116). displayType 0 opens the category list, 1 is the
 * placeholder that opens the explore screen, 2 opens the category's stories.
 */
public final class NewsCategoryItem extends ListItem {
    public final int displayType;
    public final NewsCategoryFeed categoryFeed;

    public NewsCategoryItem(int displayType, NewsCategoryFeed categoryFeed) {
        super(116);
        this.displayType = displayType;
        this.categoryFeed = categoryFeed;
    }
}
