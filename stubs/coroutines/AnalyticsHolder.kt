// Stand-in for kotlinx.coroutines' internal job-state helpers (JobSupport's
// COMPLETING_WAITING_CHILDREN marker and unboxState) under the name R8 merged them into; the
// library keeps them internal, so this holds its own marker. Members: UNDECIDED, unbox.
package coroutines

object AnalyticsHolder {
    @JvmField
    val UNDECIDED: Any = Any()

    fun unbox(state: Any?): Any? = state
}
