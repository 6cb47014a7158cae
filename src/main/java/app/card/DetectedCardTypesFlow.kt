/*
 * Maps a flow of a_2 lists to a flow of card brand lists by taking each element's a property,
 * keeping order and size; every source list yields exactly one mapped list.
 */
package app.card

import com.adyen.checkout.card.internal.data.model.a_2
import com.adyen.checkout.core.CardBrand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * JvmSuppressWildcards keeps the Java signature as List<CardBrand> rather than a wildcard type.
 */
class DetectedCardTypesFlow(private val source: Flow<List<a_2>>) : Flow<List<@JvmSuppressWildcards CardBrand?>> {

    override suspend fun collect(collector: FlowCollector<List<@JvmSuppressWildcards CardBrand?>>) {
        source.collect(DetectedCardTypesCollector(collector))
    }

    private class DetectedCardTypesCollector(private val collector: FlowCollector<List<@JvmSuppressWildcards CardBrand?>>) : FlowCollector<List<a_2>> {

        override suspend fun emit(value: List<a_2>) {
            collector.emit(value.map { it.a })
        }
    }
}
