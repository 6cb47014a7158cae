/*
 * Shows one contestant's football match-center list in a RecyclerView and keeps it filled from a
 * shared per-contestant InstanceRegistry. onAttach takes the item, carousel, matches and team
 * listeners from the host activity, and onCreateView hands them to a MatchCenterAdapter that
 * starts with an empty list. loadData gathers the snapshot sources from the registry, passes them
 * with a cached per-key subject to loadTeams, and subscribes to that subject so each emitted list
 * replaces the adapter items. Each MatchEvent, and each onResume, calls loadData again. onPause
 * disposes the subscription and calls m on ui.b_2.b().
 */
package app.garbefen

import app.analytics.ReportStore
import app.analytics.AnalyticsConfig
import events.MatchEvent
import app.feed3.InstanceRegistry
import app.firebase.AnalyticsHolder
import app.fixtures.TournamentIdFallback
import app.fixtures.TournamentIdSelector
import adapter.ListItem
import app.league.LeagueSnapshotLoader
import app.teamtab.NewsRetryListener.CompetitionListener
import app.util.DensityUtils
import app.viewbinding.RecyclerHostBinding
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.live_scores.MatchesListFragment
import de.galvovio.west_ham_united.ui.players.TeamListFragment
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

/**
 * A fragment representing a list of Items.
 *
 *
 * Activities containing this fragment MUST implement the listener interfaces checked in [onAttach].
 */
class GarbeFenFragment : Fragment(){

    companion object{
        val DEFAULT_INDEX = 0
    }

    /**
     * The listeners are set only in onAttach and passed unchanged to the adapter in onCreateView.
     */
    private var mainListener: ItemListener? = null
    private var carouselListener: CompetitionListener? = null
    private var matchesListListener: MatchesListFragment.MatchesListListener? = null
    private var teamListStartListener: TeamListFragment.OnTeamTabListFragmentInteractionListener? = null
    /**
     * Shared per contestantId through InstanceRegistry.instances, so fragments with the same ID
     * reuse one registry and its cache.
     */
    private var repo: InstanceRegistry? = null
    /**
     * Holds the list subscription, which is cleared at the start of each loadData call and in
     * onPause so that no older observer keeps updating the adapter.
     */
    private var disposables: gc.b_2

    private var adapter: MatchCenterAdapter? = null

    init {
        disposables = gc.b_2()
    }
    /**
     * TabScrollListener writes the first visible item here, and the observer in loadData scrolls
     * back to it after new items arrive; -1 skips that scroll.
     */
    var scrollPosition: Int = DEFAULT_INDEX

    /**
     * Replaced in onCreateView by the argument, or by an empty string when there is none.
     */
    private var contestantId: String = "713"
    lateinit var binding: RecyclerHostBinding


    /**
     * The host must implement the three interfaces in the check, or attaching throws a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ItemListener &&
                context is CompetitionListener &&
                context is MatchesListFragment.MatchesListListener) {
            this.mainListener = context as ItemListener?
            this.carouselListener = context as CompetitionListener?
            this.matchesListListener = context as MatchesListFragment.MatchesListListener?
            this.teamListStartListener = context as TeamListFragment.OnTeamTabListFragmentInteractionListener?
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnClubMainListFragmentInteractionListener && TeamTabFragment.OnTeamTabListCarouselFragmentInteractionListener && MatchesListFragment.OnMatchesListFragmentInteractionListener&& TeamTabFragment.OnTeamTabListFragmentInteractionListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_base_list, container, false)
        val layout = view as RelativeLayout
        // Throws an exception naming the missing resource if the inflated layout has no
        // recyclerview child, so binding is never built without it.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerview)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerview)
            )
        binding = RecyclerHostBinding(layout, recyclerView)

        this.contestantId = arguments?.getString("fensatro_contestant_id") ?: ""
        val context = requireContext()
        val instances = InstanceRegistry.instances
        // The presence check runs outside the lock, and the entry is created and read inside the
        // lock on the class.
        repo = if (!instances.containsKey(contestantId)) {
            synchronized(InstanceRegistry::class.java) {
                instances[contestantId] = InstanceRegistry(context, contestantId)
                instances[contestantId]
            }
        } else {
            instances[contestantId]
        }
        // The item list is sized by the fragment, and nested scrolling is off so that scrolling is
        // handled by this RecyclerView alone.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setNestedScrollingEnabled(false)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setLayoutManager(layoutManager)
        // Starts with an empty list; items only arrive through setItems in the observer in
        // loadData.
        adapter = MatchCenterAdapter(requireContext(),
            DensityUtils.getDensityDpi(),
            ArrayList(),
            mainListener,
            carouselListener,
            matchesListListener,
            teamListStartListener, 1)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addOnScrollListener(TabScrollListener(this))
      return  binding.root
    }

    override fun onDetach() {
        super.onDetach()
        mainListener = null
    }

    private fun loadData() {

      // Per-contestant cache key; for contestantId "10" it is "football_tab10".
      val key = "football_tab" + this.contestantId
      val repo = this.repo ?: return
      val subjects = repo.cache
      val subject: ud.a_2<List<ListItem>>?
        subject = if (subjects.containsKey(key)) {
            subjects[key]
        } else {
            ud.a_2<List<ListItem>>().also { subjects[key] = it }
        }
        val listForSubject: MutableList<io.reactivex.l_2<*>> = ArrayList()

        listForSubject.clear()
        // The scheduled copies are not kept; the sources are added as created.
        val from = pc.d_2<List<ListItem>> { emitter -> repo.getClubMatchesSnapshot(emitter) }
        from.p(td.a_2.c).l(td.a_2.b)
        listForSubject.add(from)

        val lastMatchResult = pc.d_2<List<ListItem>> { emitter -> repo.getLastMatchResultSnapshot(emitter) }
        lastMatchResult.p(td.a_2.c).l(td.a_2.b)
        listForSubject.add(lastMatchResult)

        val nextMatch = pc.d_2<List<ListItem>> { emitter -> repo.getNextMatchSnapshot(emitter) }
        nextMatch.p(td.a_2.c).l(td.a_2.b)
        listForSubject.add(nextMatch)

        val fixtures = pc.d_2<List<ListItem>> { emitter -> repo.getFixturesSnapshot(emitter) }
        fixtures.p(td.a_2.c).l(td.a_2.b)
        listForSubject.add(fixtures)

        // The league table source is added only when the registry has a leagueTableRepo and that
        // has a currentQuiz; otherwise only the four snapshot sources go to loadTeams.
        val leagueTableRepo = repo.leagueTableRepo
        if (leagueTableRepo != null) {
            Log.d("aaa", "createLeagueTableSnapshotByTournament call")
            val tournamentRepo = leagueTableRepo.currentQuiz
            val leagueTable = if (tournamentRepo != null) {
                Log.d("aaa", "getCurrentTournamentIdByContestantId call: " + tournamentRepo.contestantId)
                // The tournament ID is routed through TournamentIdSelector, falls back through
                // TournamentIdFallback, and is then turned into a league snapshot by
                // LeagueSnapshotLoader.
                val tournamentId = tournamentRepo.getCurrentTournamentId().p(td.a_2.c)
                    .h(TournamentIdSelector(tournamentRepo))
                pc.x_2(tournamentId, TournamentIdFallback(tournamentRepo)).l(td.a_2.c)
                    .i(LeagueSnapshotLoader(leagueTableRepo), false)
            } else {
                null
            }
            if (leagueTable != null) {
                listForSubject.add(leagueTable)
            }
        }
        // The sources are handed over together with the cached subject; the list that the observer
        // below receives comes from that subject.
        repo.loadTeams(subject, listForSubject)

        if (subject != null) {
            disposables.f()
            val observer = mc.h_2<List<ListItem>>(
                { data ->
                    adapter?.setItems(data!!)
                    // Restores the position saved by TabScrollListener, so a reload does not jump
                    // back to the top.
                    if (scrollPosition != -1)
                        binding!!.recyclerView.scrollToPosition(scrollPosition);
                }, ErrorIgnoringHandler, kc.a_2.c
            )
            subject.p(td.a_2.c)

                .l(fc.a_2.a()).c(observer)
            // Each loadData call clears earlier observers before adding this one, and onPause
            // calls f on this container.
            disposables.c(observer)
        }



    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN; every MatchEvent causes a full reload.
     */
    @ui.i_2(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MatchEvent?) {
loadData()
    }

    override fun onStart() {
        super.onStart()
        // The e check keeps k from being called twice, since onResume runs the same check after
        // onStart.
        if (!ui.b_2.b().e(this)) {
            ui.b_2.b().k(this)
        }
    }

    /**
     * Ends list updates while the fragment is paused; onResume restores them.
     */
    override fun onPause() {
        super.onPause()
        disposables.f()
        if (ui.b_2.b().e(this)) {
            ui.b_2.b().m(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the onStart check, because onPause calls m, and a resume without a new onStart
        // still needs k.
        if (!ui.b_2.b().e(this)) {
            ui.b_2.b().k(this)
        }
        loadData()
        // Each resume records one football screen view, through CcaEventData and Firebase
        // separately, each only when its flag is on.
        AnalyticsConfig.flags.apply {
            if (ccaEnabled) {
                val data = CcaEventData()
                data.category = "screens"
                data.label = "football"
                data.action = "view"
                ReportStore.instance?.saveEvent(data)
            }
            if (firebaseEnabled) {
                AnalyticsHolder.firebaseAnalytics
                    ?.logEvent(
/* eventName = */
"screens_view_football".replace(" ", "_"),
/* params = */
null
                    )
            }
        }

    }



}
