/*
 * A checkout click handler chosen by action. A value of 0 opens the delivery details form, and any
 * other value starts the session in the activity's googlePaySession.
 */
package shop.checkout

import android.content.Intent
import android.view.View
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import de.galvovio.west_ham_united.ui.shop.checkout.addressForm.ShopDeliveryDetailsFormActivity

class CheckoutClickListener(val activity: ShopCheckoutActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val intent = Intent(activity, ShopDeliveryDetailsFormActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                // Does nothing when googlePaySession or its session is null.
                activity.googlePaySession?.session?.start(activity)
            }
        }
    }
}
