package app.analytics

import android.content.Context
import android.content.Intent
import de.galvovio.west_ham_united.ui.notifications.NotificationBoardActivity

/**
 * Opens the notifications prompt (the topic switches of NotificationBoardActivity), the settings
 * screen's push-notifications link (action 4).
 */
object SearchPageMapper {
    fun open(context: Context) {
        context.startActivity(Intent(context, NotificationBoardActivity::class.java))
    }
}
