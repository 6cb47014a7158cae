package k9

import functions.ConsumerCallback

/**
 * App consumer lambdas that R8 merged under this name: [kind] tells them apart, and every kind
 * hands the value to [action] (kind 21: the guest/customer cart merge's success step).
 */
class v_2(@JvmField val kind: Int, @JvmField val action: Function1<Any?, Any?>) : ConsumerCallback<Any?> {
    override fun accept(value: Any?) {
        action.invoke(value)
    }
}
