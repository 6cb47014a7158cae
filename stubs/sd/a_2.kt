// Stand-in for RxKotlin 2's io.reactivex.rxkotlin.SubscribersKt under its R8 name:
// a(observable, null, onNext, 3) is subscribeBy$default with onError and onComplete left out (mask
// 3), that is observable.subscribeBy(onNext = onNext).
package sd

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

object a_2 {
    @JvmStatic
    fun <T : Any> a(observable: Observable<T>, unused: Any?, onNext: (T) -> Unit, mask: Int): Disposable =
        observable.subscribeBy(onNext = onNext)
}
