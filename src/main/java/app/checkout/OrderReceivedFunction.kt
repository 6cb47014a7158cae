/*
 * Success callback that passes each received CustomerOrder directly to the owner's showOrder.
 */
package app.checkout

import othermedia.retail.apollo.fragment.CustomerOrder

class OrderReceivedFunction(owner: OrderPresenter) : (CustomerOrder) -> Unit {
    private val owner = owner

    override fun invoke(order: CustomerOrder) {
        owner.showOrder(order)
    }
}
