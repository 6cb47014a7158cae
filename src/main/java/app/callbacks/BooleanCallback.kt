/*
 * Adapts a d_2 callback over ActivityResultSink into a single Boolean listener; b and a each
 * invoke the supplied lambda once per call.
 */
package app.callbacks

import tm.a0_2
import tm.b_2
import tm.d_2

// Reports true whether the call succeeds or fails.
class BooleanCallback(val callback: ((Boolean) -> Unit)) : d_2<ActivityResultSink> {
    override fun b(call: b_2<ActivityResultSink>, response: a0_2<ActivityResultSink>) {
        if (response.a()) {
            val body = response.b
        }
        callback(true)
    }

    override fun a(call: b_2<ActivityResultSink>, t: Throwable) {
        callback(true)
    }
}
