/*
 * Holds one PromoCategory under RetailSubCategoryPromotionalItem; SubCategoryCompactItem wraps the
 * same type but is tagged RetailSubCategoryCompact.
 */
package app.retail.items;

import othermedia.retail.apollo.fragment.PromoCategory;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class PromoCategoryItem extends FilterOption2 {
    public final PromoCategory promoCategory;

    public PromoCategoryItem(PromoCategory promoCategory) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailSubCategoryPromotionalItem);
        this.promoCategory = promoCategory;
    }
}
