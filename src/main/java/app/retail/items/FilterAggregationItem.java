/*
 * Filter aggregation entry that holds a name, a value and display text; the constructor nulls each
 * of these when its mask bit is set.
 */
package app.retail.items;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class FilterAggregationItem extends FilterOption2 {
    public final String displayText;
    public final String name;
    public final String value;

    public FilterAggregationItem() {
        // Mask 31 sets bits 1, 4 and 8, so all three fields are null; bits 2 and 16 have no
        // matching field.
        this(null, null, null, 31);
    }

    public FilterAggregationItem(String name, String value, String displayText, int mask) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailFilterAggregationItem);
        // Set bits in mask replace the matching argument with null.
        name = (mask & 1) != 0 ? null : name;
        value = (mask & 4) != 0 ? null : value;
        displayText = (mask & 8) != 0 ? null : displayText;
        this.name = name;
        this.value = value;
        this.displayText = displayText;
    }
}
