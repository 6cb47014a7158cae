/*
 * Returns a new empty ArrayList for any integer, ignoring the argument.
 */
package cart

object EmptyListFactory : Function1<Int, List<Any>> {

    override fun invoke(it: Int): List<Any> {
        return ArrayList()
    }
}
