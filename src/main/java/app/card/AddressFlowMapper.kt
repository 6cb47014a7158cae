/*
 * Narrows the card state flow to the address alone, forwarding the address of each CardState the
 * source emits to the collector.
 */
package app.card

import app.address.Address
import app.cardstate.CardState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AddressFlowMapper(private val source: MutableStateFlow<CardState>) : Flow<Address?> {

    override suspend fun collect(collector: FlowCollector<Address?>) {
        // Each collect call opens its own subscription to the source; since a StateFlow never
        // completes, this suspends until the collector is cancelled.
        source.collect(AddressFlowCollector(collector))
    }

    private class AddressFlowCollector(private val collector: FlowCollector<Address?>) : FlowCollector<CardState> {

        override suspend fun emit(value: CardState) {
            collector.emit(value.address)
        }
    }
}
