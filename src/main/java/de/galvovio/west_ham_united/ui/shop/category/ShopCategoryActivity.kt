/*
 * Shows a shop category screen: it builds its layout by hand, makes the toolbar a back-enabled
 * action bar, and passes the category id from the launching intent to a new category fragment
 * placed in the container. Toolbar menu items close the screen, open settings or the cart, or
 * report a ticketing link to two trackers. The fragment is created only on a fresh start.
 */
package de.galvovio.west_ham_united.ui.shop.category

import analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
import app.tracking.UtmTracker

class ShopCategoryActivity : AppCompatActivity() {

    lateinit var binding: ActivityShopCategoryBinding

    /**
     * Stays empty when the intent has no "categoryUID" extra, and that empty value is still passed
     * to the fragment.
     */
    private var categoryUid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and bind its required views
        val view: View = layoutInflater.inflate(R.layout.activity_shop_category, null, false)
        // Each lookup throws with the resource name if the layout lacks that id; the
        // container_toolbar view is only checked, not kept.
        val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container_toolbar))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        // Assumes the layout's root is a RelativeLayout, else the cast throws.
        binding = ActivityShopCategoryBinding(view as RelativeLayout, container, toolbar)
        setContentView(view)

        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        intent?.let {
            it.getStringExtra("categoryUID")?.let {
                categoryUid = it
            }
        }

        // On recreation the fragment manager restores the earlier fragment with its arguments, so
        // adding another here would replace it.
        if (savedInstanceState == null) {
            val fragment: Fragment = ShopCategoryFragment()
            val bundle = Bundle()
            bundle.putString("categoryUID", categoryUid)
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitAllowingStateLoss()
        }

    }

    /**
     * Every branch falls through to the superclass, so the return value comes from its default
     * handling, not from a match here.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
            R.id.action_cart -> {
                startActivity(Intent(this, ShopCartActivity::class.java))
            }
            R.id.action_eticketing -> {
                // The same link goes to both trackers.
                UtmTracker(this).trackLink("https://tickets.example/club")
                AnalyticsManager.trackLinkOpened("https://tickets.example/club")
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

}
