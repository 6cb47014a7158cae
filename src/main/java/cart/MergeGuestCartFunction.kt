/*
 * Decides whether a guest cart must be merged into the given customer cart. If the stored id is
 * the literal, the customer cart has no id, or the two ids match, it stores the customer cart id
 * and returns at once. Otherwise it keeps concurrent merges apart in cartStore.cartRequests, using
 * a key built from both ids, and starts a MergeCartsMutation through Apollo's Rx2 adapter.
 * MergeCartsMapper processes the response, and the success and error actions settle the shared
 * subject and remove the key.
 */
package cart

import com.apollographql.apollo3.rx2.Rx2Apollo
import othermedia.retail.apollo.MergeCartsMutation
import othermedia.retail.apollo.fragment.ShoppingCart
import storage.CartStorage

class MergeGuestCartFunction(
    private val cartStore: CartRepository,
    private val clientName: String
) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {

        val customerCart = item as ShoppingCart
        val guestCartId = cartStore.getCartId()

        return if (guestCartId == "none_1@" ||
            customerCart.id == null ||
            customerCart.id == guestCartId
        ) {
            // Uses the same "CustomerCART" prefix format as MergeCartsMapper, so both paths store
            // values of the same shape.
            val cartID = "CustomerCART${customerCart.id ?: "none_1@"}"
            CartStorage.putString(cartStore.context, "cartID",cartID)
            io.reactivex.l_2.k(customerCart)
        } else {

            // For guest "g1" and customer "c1" the key is "g1-c1"; if a request is already
            // registered under it, that subject is returned, so a second caller shares the merge
            // that is already running.
            val cartKey = "$guestCartId-${customerCart.id}"
            cartStore.cartRequests[cartKey]
                ?.let { return@invoke pc.s_2(it) }

            val subject = ud.a_2<ShoppingCart>()
            // The subject is registered before the mutation starts; MergeCartsSuccessAction and
            // MergeCartsErrorAction each remove it using the same key.
            cartStore.cartRequests[cartKey] = subject

            val clientProvider = cartStore.clientProvider
            if (clientProvider != null) {
                val flowable = if (clientProvider.clientFactory() != null) {
                    val client = clientProvider.clientFactory()?.client(clientName)
                    // The guest cart id is the first mutation argument and the customer cart id
                    // the second, so the guest cart is merged into the customer's cart.
                    Rx2Apollo.flowable(client!!.mutation(MergeCartsMutation(guestCartId, customerCart.id)))
                } else {
                    null
                }
                if (flowable != null) {
                    // Responses pass through MergeCartsMapper, and the success and error actions
                    // receive the same subject and cartKey, so whichever one runs settles the
                    // subject and clears the entry.
                    pc.r_2(nc.k_2(flowable, androidx.paging.a_2(10, MergeCartsMapper(cartStore))::apply))
                        .h(cartStore.scheduler)
                        .c(mc.h_2(
                            k9.v_2(21, MergeCartsSuccessAction(subject, cartKey, cartStore)),
                            androidx.paging.a_2(27, MergeCartsErrorAction(subject, cartKey, cartStore)),
                            kc.a_2.c
                        ))
                }
            }

            pc.s_2(subject)
        }
    }
}
