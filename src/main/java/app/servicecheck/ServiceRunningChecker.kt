/*
 * Reports whether ServiceForegroundVideo is running, by looking for its class name among the
 * services that ActivityManager reports.
 */
package app.servicecheck

import android.app.ActivityManager
import android.content.Context
import de.galvovio.west_ham_united.serviceLiveStream.ServiceForegroundVideo

class ServiceRunningChecker(val context: Context?) {

    companion object {
        var instance:ServiceRunningChecker?=null
    }


    fun isServiceRunning(): Boolean {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE asks for the full list, and the loop returns true on the first
        // class-name match.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ServiceForegroundVideo::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }
}
