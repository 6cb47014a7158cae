// Stands in for the checkout's card payment sheet, which hosts the Adyen Checkout SDK's card component
// (com.adyen.checkout:card, not on Maven Central). No card form exists here, so nothing is submitted and no
// order is paid through it.
package cardpayment

import android.app.Activity
import android.content.Intent
import app.payment.PaymentDetails
import app.support.PaymentListener
import com.adyen.checkout.components.core.action.Action
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CardPaymentBottomSheet(val cardData: PaymentDetails, val callback: PaymentListener?) :
    BottomSheetDialogFragment() {
    var cardComponent: CardComponent? = null

    class CardComponent {
        fun handleIntent(intent: Intent) {}

        fun handleAction(action: Action, activity: Activity) {}
    }
}
