/*
 * Carousel row pairing a PromoCategory with its child items under RetailSubCategoryCarousel, and
 * both are stored as passed. The no-argument constructor throws, so instances come only from the
 * two-argument form.
 */
package app.retail.items;

import java.util.ArrayList;
import java.util.List;

import othermedia.retail.apollo.fragment.PromoCategory;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class SubCategoryCarouselItem extends FilterOption2 {
    public final List<FilterOption2> items;
    public final PromoCategory promoCategory;

    public SubCategoryCarouselItem(PromoCategory promoCategory, ArrayList items) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailSubCategoryCarousel);
        this.promoCategory = promoCategory;
        this.items = items;
    }

    public SubCategoryCarouselItem() {
        super(null, null);
        // Not usable without a category and items; always throws.
        throw new NullPointerException();
    }
}
