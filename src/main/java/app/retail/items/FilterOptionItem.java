/*
 * Selectable filter option that holds an id, a count, a label and a value, with the constructor
 * nulling each argument whose mask bit is set.
 */
package app.retail.items;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class FilterOptionItem extends FilterOption2 {
    public final Integer count;
    public final String label;
    public final String optionId;
    public final String optionValue;
    /**
     * This is the only non-final field, so the selection state can change after construction.
     */
    public Boolean selected;

    public FilterOptionItem() {
        // Mask 63 covers bits 1 through 16, so every field starts null; mask 6, for example, would
        // null only count and label.
        this(null, null, null, null, null, 63);
    }

    public FilterOptionItem(String optionId, Integer count, String label, String optionValue, Boolean selected, int mask) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailFilterOptionItem);
        // Set bits in mask replace the matching argument with null.
        optionId = (mask & 1) != 0 ? null : optionId;
        count = (mask & 2) != 0 ? null : count;
        label = (mask & 4) != 0 ? null : label;
        optionValue = (mask & 8) != 0 ? null : optionValue;
        selected = (mask & 16) != 0 ? null : selected;
        this.optionId = optionId;
        this.count = count;
        this.label = label;
        this.optionValue = optionValue;
        this.selected = selected;
    }
}
