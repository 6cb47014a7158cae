/*
 * Empty list item passing 0 to ListItem, the same code as NullItem; it can be built only within
 * this package.
 */
package app.feed5;

import adapter.ListItem;

public final class PlaceholderItem extends ListItem {

    protected PlaceholderItem() {
        super(0);
    }
}
