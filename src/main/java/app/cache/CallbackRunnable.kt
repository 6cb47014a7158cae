/*
 * Runs one of two callbacks, chosen by kind. Kind 0 calls onComplete on a PlayersListener. Any
 * other kind releases a ContactFormPresenter's view, then calls showLoading if a view is still
 * set.
 */
package app.cache

import app.checkout.ContactFormPresenter

class CallbackRunnable(target: Any?, kind: Int) : ic.a_2 {
	val kind: Int = kind
	val target: Any? = target

	override fun run() {
		when (kind) {
			0 -> {
				// The target must match the kind, or the cast throws ClassCastException.
				val listener = target as PlayerRepository.PlayersListener
				listener.onComplete()
			}
			else -> {
				val presenter = target as ContactFormPresenter
				presenter.releaseView()
				val callback = presenter.view
				if (callback != null) {
					callback.showLoading()
				}
			}
		}
	}
}
