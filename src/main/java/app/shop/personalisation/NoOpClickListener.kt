package app.shop.personalisation

import android.view.View

/** Takes the save button's taps while the sheet's choice is incomplete, so nothing is saved. */
class NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
