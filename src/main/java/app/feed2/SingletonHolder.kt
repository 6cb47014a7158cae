/*
 * Stores a volatile instance slot and a one-argument creator for building it.
 */
package app.feed2

open class SingletonHolder<T, A>(creator: (A) -> T) {

    @Volatile
    @JvmField
    var instance: T? = null

    @JvmField
    var creator: ((A) -> T)? = creator
}
