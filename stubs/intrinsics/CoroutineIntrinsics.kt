// Stand-in for Kotlin's kotlin.coroutines.intrinsics facade under the name R8 gave it; hands on to
// the real COROUTINE_SUSPENDED marker.
package intrinsics

object CoroutineIntrinsics {
    val COROUTINE_SUSPENDED: Any
        get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
