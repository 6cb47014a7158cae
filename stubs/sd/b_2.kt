// Stand-in for RxKotlin 2's SubscribersKt$sam$io_reactivex_functions_Action$0 under its R8 name:
// the Action that subscribeBy makes of a Kotlin () -> Unit (package-private and final in RxKotlin).
// It is a real io.reactivex.functions.Action.
package sd

import io.reactivex.functions.Action

class b_2(private val function: () -> Unit) : Action {
    override fun run() {
        function()
    }
}
