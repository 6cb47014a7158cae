// Stand-in for Kotlin's startCoroutineUninterceptedOrReturn wrapper (kotlin.coroutines.intrinsics,
// internal there) under the name R8 gave it: runs the block with its receiver and completion.
package coroutines

object CoroutineStarter {
    fun <R, C> createCoroutineUnintercepted(block: Function2<R, C, Any?>, receiver: R, completion: C): Any? =
        block.invoke(receiver, completion)
}
