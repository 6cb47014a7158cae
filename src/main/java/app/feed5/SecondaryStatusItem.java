package app.feed5;

import adapter.ListItem;
import adapter.Status;

/**
 * Same shape as PrimaryStatusItem, but passes a different constant to ListItem.
 */
public final class SecondaryStatusItem extends ListItem {

    public final Status status;

    public SecondaryStatusItem(Status.Entry status) {
        super(118);
        this.status = status;
    }
}
