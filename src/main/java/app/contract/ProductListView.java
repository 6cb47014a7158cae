/*
 * List display contract; showProducts takes the same Integer, OptionGroup and option value triple
 * as ProductDetailsRepository.setGallery.
 */
package app.contract;

import retail.customization.OptionGroup;
import retail.customization.RetailProductCustomizationOptionValue;

public interface ProductListView {
    void showItemCount(Integer i);

    void showSortOption(String str, String str2);

    void showProducts(Integer i, OptionGroup optionGroup, RetailProductCustomizationOptionValue retailProductCustomizationOptionValue);
}
