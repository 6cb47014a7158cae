/*
 * Error handler for a cart merge: it stores the literal cart id, passes the throwable to the
 * shared subject, and removes the pending request under cartKey, so a later merge of the same two
 * carts starts a new request.
 */
package cart

import othermedia.retail.apollo.fragment.ShoppingCart
import storage.CartStorage
import ud.a_2

class MergeCartsErrorAction(
    private val subject: a_2<ShoppingCart>,
    private val cartKey: String,
    private val cartStore: CartRepository
) : (Any?) -> Any? {

    override fun invoke(item: Any?): Unit {
        CartStorage.putString(cartStore.context,"cartID", "none_1@")
        subject.onError(item as Throwable)
        cartStore.cartRequests.remove(cartKey)
    }
}
