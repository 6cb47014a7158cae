// Stand-in for RxKotlin 2's SubscribersKt$sam$io_reactivex_functions_Consumer$0 under its R8 name:
// the Consumer that subscribeBy makes of a Kotlin (T) -> Unit (package-private and final in
// RxKotlin). It is a real io.reactivex.functions.Consumer.
package sd

import io.reactivex.functions.Consumer

class c<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
