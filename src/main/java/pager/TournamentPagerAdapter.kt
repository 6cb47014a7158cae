/*
 * Builds one ViewPager2 page per tournament key. Each page is a fragment that creates its own
 * list, subscribes to the table request in onCreateView and disposes of it in onDestroyView. The
 * tournament id and the all-tables flag reach the fragment only through its arguments bundle,
 * which newInstance sets.
 */
package pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.model.KeyValueOrder
import app.feed3.ClubSettings
import app.league.TournamentSubscription
import app.ranking.LeagueSnapshot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import leaguetable.LeagueTableCarouselAdapter

/**
 * The league table pages of LeagueCarouselActivity: one page per tournament (its key is the
 * tournament calendar id), each showing that tournament's table: the club's part of it, or with
 * "all tables" every row.
 */
class TournamentPagerAdapter(
    private val showAllTables: Boolean,
    private val tournaments: List<KeyValueOrder>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = tournaments.size

    override fun createFragment(position: Int): Fragment =
        TournamentTableFragment.newInstance(tournaments[position].key, showAllTables)

    /** One tournament's table, loaded through the club settings' league table request. */
    class TournamentTableFragment : Fragment() {
        // Held so that onDestroyView can dispose of the request bound to this view.
        private var subscription: Disposable? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val list = RecyclerView(inflater.context)
            list.layoutManager = LinearLayoutManager(inflater.context)
            // Shared with the adapter and changed in place, so results show after
            // notifyDataSetChanged without a new adapter.
            val tables = ArrayList<LeagueSnapshot.Result>(0)
            list.adapter = LeagueTableCarouselAdapter(inflater.context, tables, null)
            val tournamentId = arguments?.getString(ARG_TOURNAMENT_ID)
            val settings = ClubSettings.Factory.getInstance(inflater.context)
            // With no arguments, the page falls back to the club's part of the table.
            val showAll = arguments?.getBoolean(ARG_SHOW_ALL) ?: false
            // "all tables": every row of the tournament's tables (TournamentSubscription), else the club's part of its table
            val source = if (showAll && settings != null && tournamentId != null) pc.d_2(TournamentSubscription(settings, tournamentId, true))
                else settings?.fetchArticles(tournamentId, showAll)
            // With no settings the source is null and nothing subscribes, so the list stays empty.
            // Results move to the main thread before the adapter is touched, and an error is
            // dropped, leaving the list as it was.
            subscription = (source as io.reactivex.Observable<*>?)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ result ->
                    if (result is LeagueSnapshot.Result) {
                        // Each result replaces the previous one, so the list holds at most one
                        // table result.
                        tables.clear()
                        tables.add(result)
                        list.adapter?.notifyDataSetChanged()
                    }
                }, { })
            return list
        }

        override fun onDestroyView() {
            super.onDestroyView()
            subscription?.dispose()
        }

        companion object {
            private const val ARG_TOURNAMENT_ID = "tournament_id"
            private const val ARG_SHOW_ALL = "show_all_tables"

            /**
             * The values go in the arguments bundle, so a fragment that the adapter recreates
             * after a state restore reads them again.
             */
            fun newInstance(tournamentId: String?, showAllTables: Boolean): TournamentTableFragment {
                val fragment = TournamentTableFragment()
                val args = Bundle()
                args.putString(ARG_TOURNAMENT_ID, tournamentId)
                args.putBoolean(ARG_SHOW_ALL, showAllTables)
                fragment.arguments = args
                return fragment
            }
        }
    }
}
