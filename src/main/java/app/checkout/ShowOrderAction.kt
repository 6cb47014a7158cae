/*
 * Success callback that passes a loaded order to the presenter's showOrder.
 */
package app.checkout

import othermedia.retail.apollo.fragment.CustomerOrder

class ShowOrderAction(private val presenter: OrderPresenter) : (CustomerOrder) -> Unit {
    override fun invoke(p1: CustomerOrder) {
        presenter.showOrder(p1)
    }
}
