package app.login

import android.content.Context
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * The main screen's sign-in prompt: keeps the time it was last shown ("dialog_login_prompt" in
 * prefs "app_shared", epoch seconds) and gives the dialog's buttons their context.
 */
class LoginPrompt(val context: Context?) {

    fun saveTimestamp() {
        val now = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() / 1000
        context?.getSharedPreferences("app_shared", Context.MODE_PRIVATE)?.edit()
            ?.putLong("dialog_login_prompt", now)?.apply()
    }
}
