/*
 * List item holding a FeedRow.ItemRow, stored under the wider FeedRow type, and passing 117 to
 * ListItem.
 */
package app.feed5;

import adapter.ListItem;
import feed.FeedRow;

public final class PrimaryStatusItem extends ListItem {

    public final FeedRow status;

    public PrimaryStatusItem(FeedRow.ItemRow status) {
        super(117);
        this.status = status;
    }
}
