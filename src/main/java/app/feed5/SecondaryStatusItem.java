/*
 * Same shape as PrimaryStatusItem: it holds a FeedRow.ItemRow as a FeedRow but passes 118 to
 * ListItem.
 */
package app.feed5;

import adapter.ListItem;
import feed.FeedRow;

public final class SecondaryStatusItem extends ListItem {

    public final FeedRow status;

    public SecondaryStatusItem(FeedRow.ItemRow status) {
        super(118);
        this.status = status;
    }
}
