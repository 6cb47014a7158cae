/*
 * List item that groups child ListItems under one entry, passing 115 to ListItem and keeping the
 * given ArrayList itself rather than a copy.
 */
package app.feed5;

import adapter.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class NestedListItem extends ListItem {

    public final List<? extends ListItem> items;

    public NestedListItem(ArrayList<? extends ListItem> items) {
        super(115);
        this.items = items;
    }
}
