// Stand-in for Kotlin's kotlin.collections.CharIterator under its R8 name: a() is nextChar(). It is
// a real CharIterator.
package zd

abstract class p_2 : CharIterator() {
    abstract fun a(): Char

    final override fun nextChar(): Char = a()
}
