/*
 * Forwards each result it is invoked with, plus resultCallback, to viewModel.d.f.
 */
package app.checkout.viewmodel

class PaymentStateObserver(
    val viewModel: u.a_2,
    val resultCallback: d0.e<u.b_2>,
) : (e0.m_2) -> Unit {

    override fun invoke(result: e0.m_2) {
        viewModel.d.f(result, resultCallback)
    }
}
