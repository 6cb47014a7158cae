package app.contract;

import othermedia.retail.apollo.fragment.ShoppingCart;

import io.reactivex.l_2;

import stream.FlowableMapped;
import stream.PendingResult;

import app.auth.SsoManager;

/**
 * Both cart writes return the cart type. A quantity is a double, and the item to change is picked
 * by its cart item id.
 */
public interface CartApi {
    FlowableMapped getApolloClient();

    PendingResult getCartStore();

    SsoManager getSchedulerProvider();

    l_2<ShoppingCart> addItem(ShoppingCart.Item item);

    l_2<ShoppingCart> updateQuantity(String cartItemId, double quantity);
}
