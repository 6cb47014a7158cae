/*
 * Adapts a Kotlin function to the d_2 consumer shape. Every kind value, 0 to 4 or any other,
 * passes the data to the function and drops its result.
 */
package app.permission

import functions.d_2

class ConsumerAdapter(private val kind: Int, private val function: Function1<Any?, Any?>) : d_2<Any?> {

    override fun accept(data: Any?) {
        when(kind) {
            0 -> function(data)
            1 -> function(data)
            2 -> function(data)
            3 -> function(data)
            4 -> function(data)
            else -> function(data)
        }
    }
}
