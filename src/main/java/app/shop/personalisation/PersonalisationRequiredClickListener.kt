package app.shop.personalisation

import android.view.View
import de.galvovio.west_ham_united.ui.shop.product.ShopProductActivity

/**
 * The basket button's listener while required personalisation is missing: nothing is added, the
 * product screen shows its "Personalisation Incomplete" message instead.
 */
class PersonalisationRequiredClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        (view.context as? ShopProductActivity)?.showRelated()
    }
}
