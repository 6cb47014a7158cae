package cart

import io.reactivex.l_2

/**
 * First step of BillingAddressEnsurer's chain: ignores the cart and hands on the repository's
 * current auth token, which the billing address write needs.
 */
class CartReloader(private val repository: CartRepository) : Function1<Any?, l_2<String>?> {
    override fun invoke(cart: Any?): l_2<String>? {
        return repository.getAuthToken()?.let { l_2.wrapSource(it) }
    }
}
