/*
 * Row for the sort and filter buttons that holds an optional show-filter flag and a sort input,
 * each nulled by the constructor when its mask bit is set.
 */
package app.retail.items;

import othermedia.retail.apollo.type.ProductAttributeSortInput;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class SortAndFilterButtonsItem extends FilterOption2 {
    public final Boolean showFilter;
    public final ProductAttributeSortInput sortInput;

    public SortAndFilterButtonsItem() {
        // Mask 7 sets bits 1 and 2, so both fields are null, while bit 4 matches no field; mask 2
        // would keep showFilter and null only sortInput.
        this(null, null, 7);
    }

    public SortAndFilterButtonsItem(Boolean showFilter, ProductAttributeSortInput sortInput, int mask) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailSortAndFilterButtonsItem);
        // Set bits in mask replace the matching argument with null.
        showFilter = (mask & 1) != 0 ? null : showFilter;
        sortInput = (mask & 2) != 0 ? null : sortInput;
        this.showFilter = showFilter;
        this.sortInput = sortInput;
    }
}
