/*
 * Declares one callback that receives two strings and a configurable product detail value.
 */
package app.contract;

import othermedia.retail.apollo.fragment.ConfigurableProductDetails;

public interface AttributeSelectionView {
    void selectAttributeValue(String str, String str2, ConfigurableProductDetails.Value value);
}
