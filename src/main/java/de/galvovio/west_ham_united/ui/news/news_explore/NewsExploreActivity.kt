/*
 * Hosts ExplorerFragment under a toolbar titled "Explore" that shows an up arrow. The fragment is
 * added only on a fresh start, because after recreation the fragment manager restores the fragment
 * it already held.
 */
package de.galvovio.west_ham_united.ui.news.news_explore

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.explore.ExplorerFragment
import app.navigation.ClubNavigator
import de.galvovio.west_ham_united.R

class NewsExploreActivity : ClubNavigator() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_explore)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // The !! calls hold because setSupportActionBar has just installed the toolbar, so
        // supportActionBar is non-null here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar?.title = "Explore"

        if (savedInstanceState == null) {
            // commitNow runs the replace synchronously, so the fragment is attached before
            // onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ExplorerFragment())
                .commitNow()
        }
    }

    //////////////////////////////////////
    // NAV BAR BACK
    //////////////////////////////////////
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The up arrow finishes the activity, so the user returns to whatever screen lies below
        // it; every other item goes straight to the base handling.
        if (menuItem.itemId == android.R.id.home) {
            finish()
            return super.onOptionsItemSelected(menuItem)
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
