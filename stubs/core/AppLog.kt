// Stand-in for Youbora's log (NPAW plugin library, which no registry here serves): log(message)
// writes the message to Android's log under the tag "Youbora".
package core

import android.util.Log

object AppLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("Youbora", message)
    }
}
