/*
 * Success handler for a cart merge: it passes a non-null merged cart to the shared subject,
 * completes the subject, and then removes the pending request under cartKey, so cartRequests keeps
 * only merges that are still running.
 */
package cart

import othermedia.retail.apollo.fragment.ShoppingCart
import ud.a_2

class MergeCartsSuccessAction(
    private val subject: a_2<ShoppingCart>,
    private val cartKey: String,
    private val cartStore: CartRepository
) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        (item as ShoppingCart?)?.let { subject.b(it) }
        subject.onComplete()
        cartStore.cartRequests.remove(cartKey)

        return Unit
    }
}
