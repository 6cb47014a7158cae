/*
 * Models card type detection as loading, unknown, or available with a list of detected types.
 */
package cardtype

import com.adyen.checkout.card.internal.data.model.DetectedCardType

internal sealed class CardTypeState {
    object Loading : CardTypeState()
    object Unknown : CardTypeState()
    data class Available(val detectedCardTypes: List<DetectedCardType>) : CardTypeState()
}
