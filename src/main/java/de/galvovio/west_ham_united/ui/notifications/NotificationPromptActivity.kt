/*
 * Shows a notification prompt whose cancel and allow buttons each hand clicks to a listener built
 * from this activity and a fixed code. It also registers a launcher for a single
 * runtime-permission request.
 */
package de.galvovio.west_ham_united.ui.notifications

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.v_2
import app.checkout.view.MenuClickListener
import app.ui.clicks.ClickDispatcher
import com.bumptech.glide.request.target.g_2
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class NotificationPromptActivity : AppCompatActivity() {

    lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_prompt)
        g_2.l(this)

        val cancelButton = findViewById<LabelView>(R.id.cancel_button)
        val allowButton = findViewById<LabelView>(R.id.allow_button)
        cancelButton.setOnClickListener(MenuClickListener(this, 10))
        allowButton.setOnClickListener(ClickDispatcher(this, 7))

        // registerForActivityResult must run before the activity is started, hence here in
        // onCreate. The stored launcher can then be launched later with a permission name.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), v_2(this, 18))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
