/*
 * Configurable product contract that resolves an attribute value to a string, reports whether the
 * selection is complete, and exposes the selected attributes as a String-keyed map.
 */
package app.contract;

import java.util.HashMap;

import othermedia.retail.apollo.ProductQuery;
import othermedia.retail.apollo.fragment.ConfigurableProductDetails;

import app.product.options.ProductOptionModel;

public interface ConfigurableProductView {
    String resolveAttributeValue(String str, ConfigurableProductDetails.Value value);

    /**
     * The return is a boxed Boolean, so callers that unbox it must handle null.
     */
    Boolean isSelectionComplete();

    HashMap<String, ProductOptionModel> getSelectedAttributes();

    void showProduct(ProductQuery.Item item);
}
