/*
 * Empty list item that passes 0 to ListItem; only code in this package can construct it.
 */
package app.feed5;

import adapter.ListItem;

public final class NullItem extends ListItem {

    protected NullItem() {
        super(0);
    }
}
