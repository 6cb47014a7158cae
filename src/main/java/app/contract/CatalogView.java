/*
 * Display contract for a catalog or product page, made of paired show and hide calls for each page
 * section plus setters that take text, prices, a rating, images or attribute maps.
 */
package app.contract;

import java.util.ArrayList;
import java.util.HashMap;

import app.product.options.ProductOptionModel;

import retail.customization.RetailProductCustomizationOptionsTotalPrice;

public interface CatalogView {
    void hideAddToCart();

    void hideBreadcrumb();

    /**
     * The default body is empty, so implementers need not override it, and a call does nothing
     * unless they do; hideLoading and hideWarning behave the same way.
     */
    default void hideDescription() {
    }

    void hideEmptyState();

    void hideFilterPanel();

    void hideCategoryList();

    default void hideLoading() {
    }

    void hideRelated();

    void hideReviews();

    void hideRetry();

    void hideStock();

    void hideVariantPicker();

    default void hideWarning() {
    }

    void showAddToCart();

    /**
     * The map is keyed by String with ProductOptionModel values, the same shape
     * showSelectedAttributes takes.
     */
    void showAttributeOptions(HashMap<String, ProductOptionModel> hashMap);

    void showBreadcrumb();

    void showBrandName(String str);

    void showCategoryList();

    void showDatePicker();

    void showCategoryName(String str);

    void showColor(String str);

    void showDescription(String str);

    void showEmptyState();

    void showFilterPanel();

    /**
     * This is a raw ArrayList with no element type, so implementers must cast each element they
     * read.
     */
    void showImages(ArrayList arrayList);

    void showLoading();

    void showPrice(String str);

    void showPriceRange(String str, String str2);

    void showProductSummary(String str, String str2, String str3, String str4);

    /**
     * The rating is a boxed Double, so an implementer that unboxes it must handle null.
     */
    void showRating(Double d);

    void showRelated();

    void showRetry();

    void showReviews();

    void showSelectedAttributes(HashMap<String, ProductOptionModel> hashMap);

    void showShippingNote(String str);

    void showSize(String str);

    void showSkuLabel(String str);

    void showStock();

    void showTitle(String str);

    void showVariant(RetailProductCustomizationOptionsTotalPrice retailProductCustomizationOptionsTotalPrice);

    void showVariantPicker();

    void showWarning();

    void showWishlistButton();
}
