/*
 * Shows one player's profile as tabbed pages. The person and team ids come from the launching
 * intent. The team id is mapped back to a TeamLookup key to ask StatsRepository whether seasonal
 * stats exist. The ids and that flag configure PlayerProfilePagerAdapter, and the TabLayout
 * mirrors its pages. The Up button closes the screen.
 */
package de.galvovio.west_ham_united.ui.players.profile

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import de.galvovio.west_ham_united.R
import app.playerprofile.PlayerProfilePagerAdapter
import stats.StatsRepository
import app.feed4.StatsType
import teams.TeamLookup

/**
 * Activity which houses multiple fragments in `ViewPager`
 */
class ProfileActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_profile_tabbed)

        // Setup toolbar
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        // Extract person and team ids if present
        val personId = (intent.getStringExtra("person_id") ?: "")
        val teamId = (intent.getStringExtra("team_id") ?: "")

        // Detect whether the corresponding team has statistics
        val teamKey = TeamLookup.teams.entries.firstOrNull { it.value == teamId }?.key ?: ""
        val repository = StatsRepository(this, teamKey)
        // Either stats type is enough. The detailed type is queried only when basic is absent.
        val hasStats = repository.hasStatsType(StatsType.SEASONAL_STATS_BASIC) || repository.hasStatsType(StatsType.SEASONAL_STATS_DETAILED)

        // Adapter feeds the pager its pages
        val pagerAdapter = PlayerProfilePagerAdapter(this, supportFragmentManager,
            personId, teamId, hasStats
        )

        // Bind pager to adapter
        val viewPager = findViewById<ViewPager>(R.id.view_pager).apply {
            adapter = pagerAdapter
        }

        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        // Builds the tabs from the adapter's pages and keeps tab selection and the swiped page in
        // sync.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        // The superclass result is still returned after finish(), so the home item does not report
        // itself as consumed here.
        return super.onOptionsItemSelected(menuItem)
    }
}
