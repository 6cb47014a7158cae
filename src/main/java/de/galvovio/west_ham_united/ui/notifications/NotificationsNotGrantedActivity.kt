/*
 * Shown when notifications are not granted. Its cancel and open-settings buttons each pass clicks
 * to a listener built from this activity and a fixed code.
 */
package de.galvovio.west_ham_united.ui.notifications

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.actions.ClickListener2
import app.ui.handlers.DispatchingClickListener
import com.bumptech.glide.request.target.g_2
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class NotificationsNotGrantedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_not_granted)
        g_2.l(this)

        val buttonCancel = findViewById<LabelView>(R.id.cancel_button)
        val buttonAllow = findViewById<LabelView>(R.id.open_settings_button)
        // Cancel uses DispatchingClickListener with code 14, and the settings button uses
        // ClickListener2 with code 10.
        buttonCancel.setOnClickListener(DispatchingClickListener(this, 14))
        buttonAllow.setOnClickListener(ClickListener2(this, 10))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
