// Stand-in for Kotlin's kotlin.collections.ReversedListReadOnly under its R8 name: the read-only
// reversed view that List.asReversed() returns (private in kotlin-stdlib). r0_2(list) is
// list.asReversed(); it is a real kotlin.collections.AbstractList.
package zd

open class r0_2<out T>(delegate: List<T>) : AbstractList<T>() {
    private val reversed: List<T> = delegate.asReversed()

    override val size: Int get() = reversed.size

    override fun get(index: Int): T = reversed[index]
}
