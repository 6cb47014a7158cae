/*
 * Promotional carousel row that holds child items under RetailSubCategoryPromotionalCarousel,
 * keeping the ArrayList it receives; the no-argument form always throws.
 */
package app.retail.items;

import java.util.ArrayList;
import java.util.List;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class SubCategoryPromotionalCarouselItem extends FilterOption2 {
    /**
     * Typed as List, although the only working constructor accepts a raw ArrayList whose element
     * type is unchecked.
     */
    public final List<FilterOption2> items;

    public SubCategoryPromotionalCarouselItem(ArrayList items) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailSubCategoryPromotionalCarousel);
        this.items = items;
    }

    public SubCategoryPromotionalCarouselItem() {
        super(null, null);
        // Not usable without items; always throws.
        throw new NullPointerException();
    }
}
