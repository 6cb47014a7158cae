/*
 * Builds a tabbed screen: it inflates the layout, puts a GarbeFenAdapter into a ViewPager2 with
 * swiping turned off, links the TabLayout to the pager through TabLayoutMediator, and then selects
 * the tab whose index arrives in the "screen-position" argument.
 */
package de.galvovio.west_ham_united.ui.football

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.t_2
import androidx.viewpager2.widget.ViewPager2
import garbefen.GarbeFenAdapter
import app.overlay.TimedOverlay
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.galvovio.west_ham_united.R

class FootballTabbedFragment : TimedOverlay() {

    override fun isLoaded(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = let {
        val root = inflater.inflate(R.layout.fragment_football_tabbed, container, false)

        val sectionsPagerAdapter = GarbeFenAdapter(requireContext(), requireActivity())
        val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        // With swiping disabled, the page changes only when a tab is selected.
        viewPager.isUserInputEnabled = false
        val tabs: TabLayout = root.findViewById(R.id.tabs)
        // attach() needs the pager to have an adapter already, so this must stay after the adapter
        // is assigned.
        TabLayoutMediator(tabs, viewPager, t_2(sectionsPagerAdapter, 15)).attach()

        arguments?.let {
            // A missing key reads as 0, which selects the first tab; an index with no tab makes
            // getTabAt return null, so nothing is selected.
            tabs.getTabAt(it.getInt("screen-position"))?.select()
        }

        root
    }
}
