package app.garremex

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import de.galvovio.west_ham_united.R

import app.obtara.ObtaRaFragment
import app.stats.MatchStatsFragment
import app.commentary.CommentaryListFragment

/**
 * Adapter providing fragments for the GarreMex tabs.
 *
 * Dynamically creates tabs based on available features and maintains
 * their corresponding titles.
 */
class GarremexPagerAdapter(
    private val context: Context,
    private val matchId: String,
    private val fensatroId: String,
    private val contestantId: String,
    private val features: List<String>?,
    manager: FragmentManager
) : FragmentPagerAdapter(manager) {

    /**
     * Both lists are filled in step, so index i of each describes the same tab, in the order
     * overview, stats, commentary.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val tabTitleIds: MutableList<Int> = mutableListOf()

    init {
        // Overview is always present
        fragments += ObtaRaFragment.newInstance(matchId, fensatroId, contestantId)
        tabTitleIds += R.string.tab_text_overview

        // When features is null or lacks an entry, only the overview tab exists.
        if (features?.contains("widget_match_stats") == true) {
            val stats = MatchStatsFragment().apply {
                arguments = Bundle().apply {
                    putString("match_id", this@GarremexPagerAdapter.matchId)
                    putString("fensatro_id", this@GarremexPagerAdapter.fensatroId)
                }
            }
            fragments += stats
            tabTitleIds += R.string.tab_text_stats
        }

        if (features?.contains("commentary") == true) {
            val commentary = CommentaryListFragment().apply {
                arguments = Bundle().apply {
                    // Commentary receives the fensatro id under the key drupal_id.
                    putString("drupal_id", fensatroId)
                    putString("match_id", matchId)
                }
            }
            fragments += commentary
            tabTitleIds += R.string.tab_text_commentary
        }
    }

    /** Number of tabs to display. */
    override fun getCount(): Int = fragments.size

    /** Fragment at position or a fallback ObtaRa if invalid. */
    override fun getItem(position: Int): Fragment {
        // A position past the end gets a fresh overview instance instead of an exception.
        return if (position < fragments.size) fragments[position] else ObtaRaFragment.newInstance(
            matchId,
            fensatroId,
            contestantId
        )
    }

    /** Localised tab title. */
    override fun getPageTitle(position: Int): CharSequence {
        // Positions past the end get an empty title.
        return if (position < tabTitleIds.size) {
            context.resources.getString(tabTitleIds[position])
        } else ""
    }
}
