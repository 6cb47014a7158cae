/*
 * Shows the app credits screen, wires click listeners onto its containers and takes part in
 * sharing the process-wide AccountSettingsView.instance. onCreate builds a local controller for
 * the listeners, installs a new shared instance only when the slot is empty and then points the
 * controller field at the shared one. ownsSharedController records that install, so onDestroy
 * clears the slot only for its own instance. A task is posted on the background view after 500 ms,
 * and onPause hides that view.
 */
package de.galvovio.west_ham_united.ui.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.a_2
import androidx.core.view.i_2
import app.checkout.view.MenuClickListener
import app.ui.AccountClickListener
import app.ui.AccountSettingsView
import app.ui.SettingsClickListener
import de.galvovio.west_ham_united.R

class AppCreditsActivity : AppCompatActivity() {

    lateinit var activity: AppCreditsActivity
    var background: View? = null
    var controller: AccountSettingsView? = null
    /**
     * True only when this activity's onCreate filled the empty shared slot; onDestroy clears the
     * slot only when this is set.
     */
    private var ownsSharedController = false

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_app_credits)
        activity = this
        background = findViewById(R.id.background)
        controller = AccountSettingsView(activity)
        val dismissButton = findViewById<View>(R.id.container_button_dismiss)
        val clubCard = findViewById<View>(R.id.container_club)
        val otherMedia = findViewById<View>(R.id.container_othermedia)
        val team = findViewById<View>(R.id.container_team)
        // The same container gets a long-click listener here and, when controller is set, a click
        // listener below.
        otherMedia.setOnLongClickListener(i_2(team, 1))
        if (controller != null) {
            // These listeners keep the controller built just above, not the shared instance
            // assigned later in onCreate.
            val settingsClickListener =
                SettingsClickListener(controller!!, 1)
            clubCard.setOnClickListener(settingsClickListener)
            val accountClickListener =
                AccountClickListener(controller!!, 1)
            otherMedia.setOnClickListener(accountClickListener)
        }
        dismissButton.setOnClickListener(MenuClickListener(this, 13))
        // Lazily create the shared controller instance
        if (AccountSettingsView.instance == null) {
            synchronized(AccountSettingsView::class.java) {
                // Rechecked inside the lock so two creators racing past the outer check cannot
                // both install an instance.
                if (AccountSettingsView.instance == null) {
                    AccountSettingsView.instance = AccountSettingsView(this)
                    ownsSharedController = true
                }
            }
        }
        // From here the field may hold a different object than the one the click listeners above
        // were given.
        controller = AccountSettingsView.instance
        if (background != null) {
            background!!.postDelayed(a_2(this, 16), 500L)
        }
    }



    override fun onPause() {
        super.onPause()
        if (background != null) {
            // Nothing in this class makes the view visible again once it is hidden here.
            background!!.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        if (ownsSharedController) {
            synchronized(AccountSettingsView::class.java) {
                // Identity check so an instance installed by someone else after this activity's is
                // left in place.
                if (AccountSettingsView.instance === controller) {
                    AccountSettingsView.instance = null
                }
            }
        }
        super.onDestroy()
    }

}
