/*
 * Supplies one or two pages to a view pager for a player. Page 0 is a PlayerProfileFragment given
 * the person id under "person_id", and any other position is a PlayerStatsFragment for the person
 * and season.
 */
package app.playerprofile

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The pager adapter, which provides the pages to the view pager widget. */
class PlayerProfilePagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val personId: String?,
    private val seasonId: String?,
    private val hasStatsTab: Boolean
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment =
        if (position == 0) PlayerProfileFragment().apply {
            this.arguments = Bundle().apply { putString("person_id", this@PlayerProfilePagerAdapter.personId) }
        }
        else PlayerStatsFragment.Factory.create(personId, seasonId)

    /**
     * Titles come from TabTexts.TAB_TEXT_IDS by position, so that array needs an entry for each
     * page counted by getCount.
     */
    override fun getPageTitle(position: Int): CharSequence =
        context.resources.getString(TabTexts.TAB_TEXT_IDS[position])

    /**
     * Without a stats tab only the profile page exists, so getItem is never asked for position 1.
     */
    override fun getCount():Int = if (hasStatsTab) 2 else 1
}
