package androidx.core.view

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import app.feed2.CountdownRetryTimer
import de.galvovio.west_ham_united.ui.notifications.NotificationPromptActivity
import de.galvovio.west_ham_united.ui.notifications.NotificationsNotGrantedActivity

/**
 * The app's own callbacks that R8 merged under an AndroidX name, chosen by [a]: 0 the poll
 * refresh handed to CountdownRetryTimer (which reads the PollRepository from [b]), 17 the news
 * stories screen's, 18 the notification permission result of NotificationPromptActivity.
 */
class v_2(@JvmField val b: Any?, @JvmField val a: Int) :
    CountdownRetryTimer.RefreshCallback, ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (a == 18) {
            // A refused permission leads to the screen that explains how to allow it in settings.
            val activity = b as NotificationPromptActivity
            if (!result) {
                activity.startActivity(Intent(activity, NotificationsNotGrantedActivity::class.java))
            }
            activity.finish()
        }
    }
}
