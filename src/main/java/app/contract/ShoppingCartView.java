/*
 * Shopping cart screen contract that lists cart items, shows price and subtotal, offers item
 * actions and shows FilterOption2 suggestions.
 */
package app.contract;

import java.util.List;

import app.retail.base.FilterOption2;

import othermedia.retail.apollo.fragment.ShoppingCart;

public interface ShoppingCartView {
    void hideItemsError();

    void hideItemsLoading();

    void refreshBadge();

    void showCheckout();

    void showClearCart();

    void showCoupon();

    void showDeleteConfirm();

    void showEditItem();

    /**
     * The default body is empty, so a cart view with no empty state need not override it.
     */
    default void showEmpty() {
    }

    /**
     * Items arrive as ShoppingCart.Item values, the type showRemoveItem takes.
     */
    void showItems(List<ShoppingCart.Item> list);

    void showItemsError();

    void showItemsLoading();

    void showMessage();

    /**
     * The price is a boxed Double, so unboxing needs a null check; two strings follow it.
     */
    void showPrice(Double d, String str, String str2);

    void showRemoveItem(ShoppingCart.Item item);

    void showRetry();

    void showShipping();

    void showSubtotal();

    void showSuggestions(List<FilterOption2> list);
}
