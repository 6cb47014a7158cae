/*
 * Supplies the two pages of a tab pager, both given legacyId. Position 0 is a FormationFragment
 * holding it under "legacy_id", and any other position is a PlayersFragment from newInstance.
 */
package app.pager

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import de.galvovio.west_ham_united.R

/** The tab titles, formation page first. */
private val TAB_TITLES = arrayOf(R.string.tab_text_formation, R.string.tab_text_players)

class TabPagerAdapter(
    val context: Context,
    fm: FragmentManager,
    private val legacyId: String?) : FragmentPagerAdapter(fm) {


    override fun getItem(position: Int): Fragment {

        return when (position) {
            0 -> {
                FormationFragment().apply {
                    arguments = Bundle().apply { putString("legacy_id", legacyId) }
                }
            }
            else -> PlayersFragment.newInstance(legacyId)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // TAB_TITLES is indexed directly, so getCount must not exceed its two entries; position 2
        // would throw ArrayIndexOutOfBoundsException.
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return 2
    }
}
