package androidx.media3.common

import functions.ConsumerCallback

/**
 * The app's own code that R8 merged under a media3 name: a Consumer over [target], chosen by
 * [kind]. Where the target is a function (0 the league snapshot's error handler), the value is
 * handed to it.
 */
class z_2(@JvmField val target: Any, @JvmField val kind: Int) : ConsumerCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }
}
