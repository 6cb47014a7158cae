package app.calteza

import android.view.View

/** Takes taps on the product search panel, so they do not reach the category list beneath it. */
class ProductSearchFooterListener : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
