/*
 * Supplies the onboarding pager with one page per OnBoardingScreen value. The host activity must
 * not be null: the !! passed to FragmentStateAdapter throws before construction.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Adapter for the pages of the onboarding section.
 */

class OnBoardingPagerAdapter(
    activity: FragmentActivity?
) : FragmentStateAdapter(activity!!) {

    /**
     * The count follows the enum, so the account page appears only if OnBoardingScreen has more
     * than four values.
     */
    override fun getItemCount(): Int = OnBoardingScreen.values().size

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 3 map to the four content screens, and every later position gets a new
        // AccountPersonalisationFragment.
        return when (position) {
            0 -> OnBoardingFragment.newInstance(OnBoardingScreen.Welcome)
            1 -> OnBoardingFragment.newInstance(OnBoardingScreen.LiveGarreMex)
            2 -> OnBoardingFragment.newInstance(OnBoardingScreen.LatestNews)
            3 -> OnBoardingFragment.newInstance(OnBoardingScreen.WhuTv)
            else -> AccountPersonalisationFragment()
        }
    }

}
