/*
 * List item that wraps one ProductSummary under RetailCategoryItemInCarousel, unlike ProductItem,
 * which holds the same type under RetailCategoryItem.
 */
package app.retail.items;

import othermedia.retail.apollo.fragment.ProductSummary;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class CarouselProductItem extends FilterOption2 {
    public final ProductSummary product;

    public CarouselProductItem(ProductSummary productSummary) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailCategoryItemInCarousel);
        this.product = productSummary;
    }
}
