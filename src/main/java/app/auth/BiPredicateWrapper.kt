package app.auth

internal class BiPredicateWrapper(
    private val tag: Int,
    predicate: (Nothing, Nothing) -> Boolean
) : ic.b_2<Any?, Any?> {
    /** Any two-argument predicate is taken; it gets the stream's values as they come. */
    @Suppress("UNCHECKED_CAST")
    private val predicate = predicate as (Any?, Any?) -> Boolean

    override fun c(first: Any?, second: Any?): Boolean {
        // Both branches call the same predicate, so tag never changes the result.
        return when (tag) {
            0 -> predicate(first, second)
            else -> predicate(first, second)
        }
    }
}
