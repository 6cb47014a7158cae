/*
 * Product details screen contract for loading, empty and unavailable states and for rendering
 * details, images and the selected variant.
 */
package app.contract;

import java.util.List;

import othermedia.retail.apollo.fragment.ProductDetails;

import retail.customization.RetailProductCustomizationOption;
import retail.customization.RetailProductCustomizationOptionsTotalPrice;

public interface ProductDetailsView {
    void hideLoading();

    void onFinish();

    void showEmpty();

    /**
     * Images are passed as a list of customization options rather than plain image references.
     */
    void showImages(List<RetailProductCustomizationOption> list);

    void showLoading();

    void showProductDetails(ProductDetails productDetails);

    void showSelectedVariant(RetailProductCustomizationOptionsTotalPrice retailProductCustomizationOptionsTotalPrice);

    void showUnavailable();

    /**
     * No matching show call is declared here; the total-price type reaches the view through
     * showSelectedVariant.
     */
    void hideTotalPrice();
}
