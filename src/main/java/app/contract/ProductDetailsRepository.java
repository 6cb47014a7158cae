/*
 * Product details source that holds the product, its images and its selected variant, and accepts
 * option, quantity and gallery updates through setters plus a refresh call.
 */
package app.contract;

import java.util.ArrayList;

import othermedia.retail.apollo.fragment.ProductDetails;

import retail.customization.OptionGroup;
import retail.customization.RetailProductCustomizationOptionValue;
import retail.customization.RetailProductCustomizationOptionsTotalPrice;

public interface ProductDetailsRepository {
    /**
     * This is a raw ArrayList, so callers must cast its elements.
     */
    ArrayList getImages();

    ProductDetails getProductDetails();

    RetailProductCustomizationOptionsTotalPrice getVariant();

    Boolean isAvailable();

    void refresh();

    /**
     * Takes the same Integer, OptionGroup and option value triple as ProductListView.showProducts.
     */
    void setGallery(Integer num, OptionGroup optionGroup, RetailProductCustomizationOptionValue retailProductCustomizationOptionValue);

    void setOption(String str, String str2);

    void setQuantity(Integer num);
}
