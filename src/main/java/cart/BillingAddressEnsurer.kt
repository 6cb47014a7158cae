/*
 * When the cart has no billing address, builds a chain that starts from the repository's
 * getApolloClient and passes through CartReloader and then BillingAddressSetter, and that chain is
 * null if getApolloClient returns null. A cart that already has a billing address is passed to
 * l_2.k instead.
 */
package cart

import androidx.paging.d_2
import app.checkout.CallbackAdapter
import io.reactivex.l_2
import othermedia.retail.apollo.fragment.ShoppingCart

class BillingAddressEnsurer(private val repository: CartRepository) : Function1<ShoppingCart, l_2<*>?> {
    override fun invoke(cart: ShoppingCart): l_2<*>? {
        val result: l_2<*>? = if (cart.billing_address == null)
                repository.getApolloClient()
                        ?.i(d_2(7, CartReloader(repository)) as io.reactivex.functions.Function<ShoppingCart?, io.reactivex.o_2<String>>, false)
                        ?.i(CallbackAdapter(7, BillingAddressSetter(repository)) as io.reactivex.functions.Function<String, io.reactivex.o_2<ShoppingCart?>>, false)
                else l_2.k(cart)
        return result
    }
}
