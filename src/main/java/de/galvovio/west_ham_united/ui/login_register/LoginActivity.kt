/*
 * Shows the login screen as two tabbed pages backed by a ViewPager and LoginPagerAdapter. The
 * intent extra ARG_IS_OPEN_REGISTER chooses which page opens first. onCreate checks the required
 * views and builds the binding. onActivityResult passes results on to the hosted fragments, and
 * onResume reports the screen to the analytics tracker.
 */
package de.galvovio.west_ham_united.ui.login_register

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import viewbinding.LoginBinding
import adapter.LoginPagerAdapter
import app.ui.timer.TimerActivity as BaseActivity
import app.analytics.AnalyticsConfig
import de.galvovio.west_ham_united.R

class LoginActivity : BaseActivity() {

    lateinit var binding: LoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_login, null, false)
        var id = R.id.container
        // Each required view is checked in turn, and id records the one being checked so the
        // exception below can name it.
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container) != null) {
            id = R.id.container_toolbar
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_toolbar) != null) {
                id = R.id.tabs
                val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs)
                if (tabs != null) {
                    id = R.id.toolbar
                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                        // The view pager is looked up before id changes; id is set to
                        // R.id.view_pager only after that lookup fails.
                        val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.view_pager)
                        if (viewPager != null) {
                            binding = LoginBinding(view as RelativeLayout, tabs, viewPager)
                            setContentView(binding.root)

                            // The toolbar is fetched again with findViewById because the binding
                            // holds only the root, the tabs and the view pager.
                            val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
                            setSupportActionBar(toolbar)
                            supportActionBar?.setDisplayHomeAsUpEnabled(true)
                            supportActionBar?.setHomeButtonEnabled(true)
                            // The !! cannot fail at this point, because setSupportActionBar has
                            // just installed an action bar.
                            supportActionBar!!.title = "Back"

                            val supportFragmentManager = supportFragmentManager
                            val adapterCleverTap = LoginPagerAdapter(supportFragmentManager)
                            binding.viewPager.adapter = adapterCleverTap
                            // Links the tabs to the pager, so each tab follows one adapter page
                            // and swiping changes the selected tab.
                            binding.tabs.setupWithViewPager(binding.viewPager)

                            // With ARG_IS_OPEN_REGISTER set to true the pager opens on page 1;
                            // when the extra is false or absent it opens on page 0.
                            val isOpenRegister = intent.getBooleanExtra(
                                "ARG_IS_OPEN_REGISTER",
                                false)
                            binding.viewPager.currentItem = if (isOpenRegister) 1 else 0
                            return
                        }
                        id = R.id.view_pager
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            this.finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Passes every result to each attached fragment, so a fragment receives it even when its own
     * request code does not match.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * Reports the screen on every resume, including a return from another activity.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsConfig.tracker.trackScreen(this)
    }
}
