package app.feed5;

import adapter.ListItem;
import adapter.Status;

/**
 * Takes a Status.Entry and stores it under the wider Status type.
 */
public final class PrimaryStatusItem extends ListItem {

    public final Status status;

    public PrimaryStatusItem(Status.Entry status) {
        super(117);
        this.status = status;
    }
}
