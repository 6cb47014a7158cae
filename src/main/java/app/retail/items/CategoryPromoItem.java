/*
 * Wraps a Category under RetailCategoryPromo; PromoCategoryItem instead holds the distinct
 * PromoCategory type under its own constant.
 */
package app.retail.items;

import othermedia.retail.apollo.fragment.Category;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class CategoryPromoItem extends FilterOption2 {
    public final Category category;

    public CategoryPromoItem(Category category) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailCategoryPromo);
        this.category = category;
    }
}
