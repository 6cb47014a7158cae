package androidx.media3.common

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import functions.ConsumerCallback

/**
 * The app's own code that R8 merged under a media3 name: a Consumer over [target], chosen by
 * [kind]. Where the target is a function (0 the league snapshot's error handler), the value is
 * handed to it.
 */
class z_2(@JvmField val target: Any, @JvmField val kind: Int) : ConsumerCallback<Any?>, ActivityResultCallback<ActivityResult> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }

    /** 13: the basket's checkout result; a finished order (RESULT_OK) closes the basket too. */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) (target as Activity).finish()
    }
}
