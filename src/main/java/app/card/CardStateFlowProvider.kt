/*
 * Builds a StateFlow of the card's address from the delegate's output data flow, shared in the
 * delegate's coroutine scope and seeded with the current state's address.
 */
package app.card

import app.address.Address
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class CardStateFlowProvider(private val delegate: DefaultCardDelegate) : () -> StateFlow<Address?> {
    override fun invoke(): StateFlow<Address?> {
        val outputDataFlow = delegate.outputDataFlow
        val adapter = AddressFlowMapper(outputDataFlow)
        val scope = delegate.coroutineScope()
        // Lazily begins collecting at the first subscriber and then never stops while the scope
        // lives; each invoke builds a separate StateFlow with its own upstream subscription.
        val started = SharingStarted.Lazily
        val initialAddress: Address? = delegate.state().address
        return adapter.stateIn(scope, started, initialAddress)
    }
}
