/*
 * On an error, hides the spinner and shows the empty view only when the message mentions 404 or
 * 403.
 */
package shop

import android.view.View

class ErrorHandler(val owner: StoreFragment)
	: (Throwable) -> Unit {

	override fun invoke(th: Throwable) {
		owner.spinnerView?.visibility = View.GONE

		val message = th.message
		if (null != message &&
				(message.contains("404") || message.contains("403"))) {
			owner.contentView?.visibility = View.VISIBLE
		}
	}
}
