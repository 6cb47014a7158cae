// Stand-in for the Adyen card component's view (CardView) as its brand-logo clicks see it: the card
// delegate (brand slot choice, reset event, card tap) and the two brand logos.
package app.checkout.view

import android.view.View

class ContinuePresenter(val cardDelegate: CardDelegate, val binding: Binding) {
    class Binding(val brandLogoPrimary: View, val brandLogoSecondary: View)

    interface CardDelegate {
        fun selectBrandSlot(slot: BrandSlot)

        fun onEvent(event: Any)

        fun onCardViewClicked()
    }
}

enum class BrandSlot { PRIMARY, SECONDARY }

/** The card input's reset to its first detected brand. */
object CardResetEvent
