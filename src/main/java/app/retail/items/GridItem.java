/*
 * Grid row that holds child items under RetailGridItem and stores the ArrayList reference it is
 * given; the no-argument constructor throws, so no instance can come from it.
 */
package app.retail.items;

import java.util.ArrayList;
import java.util.List;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class GridItem extends FilterOption2 {
    public final List<FilterOption2> items;

    public GridItem(ArrayList items) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailGridItem);
        this.items = items;
    }

    public GridItem() {
        super(null, null);
        // Not usable without items; always throws.
        throw new NullPointerException();
    }
}
