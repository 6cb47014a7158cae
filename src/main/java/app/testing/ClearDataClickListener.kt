/*
 * Wipes local app data from the testing options screen by deleting two database files, the sso
 * database and the push notification preferences, then closes every activity in the task and ends
 * the process.
 */
package app.testing

import android.content.DialogInterface
import app.base.BaseApplication
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity
import java.io.File
import kotlin.system.exitProcess

class ClearDataClickListener(private val activity: TestingOptionsActivity) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        with(activity) {
            val applicationContext = application as BaseApplication
            // The app's content database, under the name the app's onCreate sets (databaseName).
            File(applicationContext.getDatabasePath(applicationContext.databaseName).absolutePath).apply {
                if (exists()) delete()
            }
            File(applicationContext.getDatabasePath("fensatro_base").absolutePath).apply {
                if (exists()) delete()
            }

            // deleteDatabase also removes the database's companion files, which the plain File
            // deletes above leave in place.
            applicationContext.deleteDatabase("sso")

            //Push Notifications
            File(filesDir.parent, "shared_prefs/push_notification.xml").apply {
                if (exists()) delete()
            }

            finishAffinity()
            exitProcess(0)
        }
    }
}
