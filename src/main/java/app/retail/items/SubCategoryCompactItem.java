/*
 * Compact row that holds one PromoCategory under RetailSubCategoryCompact, storing the reference
 * unchecked, with null accepted.
 */
package app.retail.items;

import othermedia.retail.apollo.fragment.PromoCategory;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class SubCategoryCompactItem extends FilterOption2 {
    public final PromoCategory promoCategory;

    public SubCategoryCompactItem(PromoCategory promoCategory) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailSubCategoryCompact);
        this.promoCategory = promoCategory;
    }
}
