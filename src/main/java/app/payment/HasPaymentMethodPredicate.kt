/*
 * Ignores its argument and reports whether the repository's cardData has been set.
 */
package app.payment

class HasPaymentMethodPredicate(private val repository: CardRepository) : (PaymentDetails) -> Boolean {

    override fun invoke(p1: PaymentDetails): Boolean {
        return repository.cardData != null
    }
}
