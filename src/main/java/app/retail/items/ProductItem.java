/*
 * Wraps a ProductSummary under RetailCategoryItem, while CarouselProductItem holds the same type
 * tagged RetailCategoryItemInCarousel.
 */
package app.retail.items;

import othermedia.retail.apollo.fragment.ProductSummary;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class ProductItem extends FilterOption2 {
    public final ProductSummary product;

    public ProductItem(ProductSummary productSummary) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailCategoryItem);
        this.product = productSummary;
    }
}
