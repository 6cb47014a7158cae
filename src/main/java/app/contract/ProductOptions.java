package app.contract;

import java.util.HashMap;

import app.product.options.ProductOptionModel;
import io.reactivex.Observable;
import kotlin.jvm.internal.h_2;
import othermedia.retail.apollo.ProductQuery;
import othermedia.retail.apollo.fragment.ConfigurableProductDetails;
import product.ProductResponse;
import ud.b_2;

/**
 * Product page state: the product being shown, its configurable options and custom-option
 * selection, the quantity, and adding the choice to the cart (ProductConfigurator implements it,
 * CartFacade hands on to it).
 */
public interface ProductOptions {
    void clearSelection();

    b_2<ProductResponse> setProduct(String sku);

    Double incrementQuantity();

    Double decrementQuantity();

    void applyProductItem(ProductQuery.Item item);

    HashMap<String, ProductOptionModel> getConfigurableOptions();

    Observable<?> addToCart(h_2 analytics);

    void toggleOptionValue(String optionUid, ConfigurableProductDetails.Value value);

    String getOptionLabel(String optionUid, ConfigurableProductDetails.Value value);

    Boolean areDependenciesSatisfied();

    Boolean isReadyToAddFlag();

    Boolean isReadyToAdd();
}
