/*
 * Subscription callback that ignores the handle and calls CartStorage.setFailed with false for the
 * host's context.
 */
package app.league

import storage.CartStorage
import io.reactivex.disposables.Disposable as SubscriptionHandle

class HideLoadingAction(private val host: NewsService) : Function1<SubscriptionHandle, Unit> {
    override fun invoke(receipt: SubscriptionHandle) {
        CartStorage.setFailed(host.context, false)
    }
}
