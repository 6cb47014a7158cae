package garbefen

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.FensatroIdLists
import app.feeds.CompetitionRepository
import app.garbefen.GarbeFenFragment

/**
 * The football tab's pager: one GarbeFenFragment page for each of the club's contestants, titled
 * with the team's name (the repository's team codes, as ClubSettings.teamNames reads them).
 */
class GarbeFenAdapter(val context: Context, activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = FensatroIdLists.fensatroContestantIds.size

    override fun createFragment(position: Int): Fragment = GarbeFenFragment().apply {
        arguments = Bundle().apply {
            putString("fensatro_contestant_id", FensatroIdLists.fensatroContestantIds[position])
        }
    }

    fun getPageTitle(position: Int): CharSequence =
        CompetitionRepository.instance?.teamCodes?.getOrNull(position) ?: ""
}
