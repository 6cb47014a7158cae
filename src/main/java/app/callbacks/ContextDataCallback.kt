/*
 * Turns a d_2 result over DatePickerFragment into a nullable value for a lambda; b forwards the
 * response body, and a logs the throwable and passes null.
 */
package app.callbacks

import android.util.Log
import tm.a0_2
import tm.b_2
import tm.d_2

class ContextDataCallback(val callback: ((DatePickerFragment?) -> Unit)) : d_2<DatePickerFragment> {
    override fun b(call: b_2<DatePickerFragment>, response: a0_2<DatePickerFragment>) {
        var contextData: DatePickerFragment? = null
        if (response.a()) {
            response.b.takeIf { it != null }?.let {
                contextData = it
            }
        }
        // Null reaches the lambda when response.a() is false and also when the body is null, so
        // callers cannot tell these cases apart.
        callback(contextData)
    }

    override fun a(call: b_2<DatePickerFragment>, t: Throwable) {
        Log.e("AMGMEDIACONTEXT", "${t.localizedMessage}Call to getContextData failed: ")
        callback(null)
    }
}
