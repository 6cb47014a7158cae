package app.auth

internal class BiPredicateWrapper(
    private val tag: Int,
    private val predicate: (Any?, Any?) -> Boolean
) : ic.b_2<Any?, Any?> {
    override fun c(first: Any?, second: Any?): Boolean {
        // Both branches call the same predicate, so tag never changes the result.
        return when (tag) {
            0 -> predicate(first, second)
            else -> predicate(first, second)
        }
    }
}
