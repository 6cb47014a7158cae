/*
 * Displays the events and stats of one match in a RecyclerView, and reloads them whenever the
 * screen resumes or a MatchEvent arrives. onCreate reads match_id and fensatro_id from the
 * arguments, and onCreateView builds the list, the adapter and the shared SingleCache.
 * loadMatchStats reads matchId and statsRepository, so both of those must have run before it is
 * called. It looks up or creates a per-match cache entry, passes that entry with a
 * MatchFeedSubscriber to loadTeams, then subscribes a consumer that either fills the adapter or
 * shows the no-content view. onResume also reports a screen-view event to each analytics backend
 * that the current config enables.
 */
package app.stats

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garbefen.ItemListener
import app.garbefen.MatchCenterAdapter
import app.feed3.BaseTeamLoader
import app.feed3.MatchFeedSubscriber
import app.feed3.SingleCache
import app.overlay.TimedOverlay
import app.firebase.AnalyticsHolder
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.live_scores.MatchesListFragment
import events.MatchEvent
import io.reactivex.l_2
import app.util.DensityUtils
import app.teamtab.NewsRetryListener
import org.greenrobot.eventbus.ThreadMode
import adapter.ListItem
import app.analytics.AnalyticsConfig
import java.util.ArrayList

/**
 * Fragment to [MatchCenterAdapter] with match stats.
 */
open class MatchStatsFragment : TimedOverlay() {

    /**
     * For auto-dispose match stats subscriptions
     */
    val disposables = gc.b_2()
    /**
     * Current match stats subscription, removed from [disposables] in [onStop]
     */
    var statsDisposable: mc.h_2<*>? = null

    lateinit var viewContext: Context
    lateinit var recyclerView: RecyclerView
    /**
     * Match stats data source for [MatchCenterAdapter]
     */
    lateinit var items: ArrayList<ListItem?>
    lateinit var adapter: MatchCenterAdapter

    /**
     * Instance of match_id param used in [loadMatchStats]
     */
    var matchId: String? = null

    /**
     * Instance of fensatro_id param used in [onResume] to log analytics events
     */
    var fensatroId: String? = null

    /**
     * Cleared in [onDetach]
     */
    var listener: ItemListener? = null
    var teamTabListener: NewsRetryListener.CompetitionListener? = null
    var matchesListener: MatchesListFragment.MatchesListListener? = null
    /**
     * Assigned in onCreateView from SingleCache.instance; loadMatchStats uses it as a
     * BaseTeamLoader, so it must not be touched before the view is created.
     */
    lateinit var statsRepository: SingleCache
    /**
     * onCreateView also assigns this view to the inherited spinnerView, and assigns noContentView
     * to contentView, so the overlay base class and the callbacks in loadMatchStats act on the
     * same two views.
     */
    lateinit var progressBar: View
    lateinit var noContentView: View

    /**
     * Check if match stats was loaded
     *
     * @return true if [adapter] is not empty and false otherwise
     */
    final override fun isLoaded(): Boolean = adapter.itemCount != 0

    /**
     * Triggers loading a list with events/stats for specific match [matchId],
     * receiving data from [SingleCache.instance]
     */
    @SuppressLint("CheckResult")
    fun loadMatchStats() {
        // Of the result paths below, only a non-empty list calls hideAndCancelTimer; an empty
        // list, an error or completion only change view visibility.
        startTimeout()
        val loader: BaseTeamLoader = statsRepository

        // Throws when onCreate found no match_id argument, because both the cache key and the feed
        // subscriber need a non-null id.
        val matchId = matchId!!

        // Try get stats cache
        val matchStatsBridge: ud.a_2<List<ListItem>> = loader.cache.run {
            if (containsKey(matchId)) {
                this[matchId]
            } else {
                // First load for this matchId: a new entry is stored in loader.cache under the id,
                // so later calls for the same match, such as each onResume, find and reuse it.
                val statsCache = ud.a_2<List<ListItem>>()
                put(matchId, statsCache)
                statsCache
            }
        }!!

        val feedObservables: ArrayList<l_2<*>> = ArrayList(0)
        feedObservables.clear()

        val feedObservable: l_2<*> = pc.d_2(MatchFeedSubscriber(loader, matchId, 0, false))
        feedObservable.p(td.a_2.c).l(td.a_2.b)
        feedObservables.add(feedObservable)
        // The same matchStatsBridge passed to loadTeams here is the object that statsObservable
        // below is built from and subscribed to.
        loader.loadTeams(matchStatsBridge, feedObservables)

        val statsObservable = matchStatsBridge
                .p(td.a_2.c)
                .l(fc.a_2.a())

        // In the error callback, only a throwable whose message is exactly feed_error_404 also
        // reveals the no-content view; any other error just hides the progress bar.
        val consumerObserver = mc.h_2<Any>(
                /* onSuccess: */ ic.d_2<Any> { result ->
                    val newItems = result as List<ListItem?>
                    // An empty list shows the no-content view and never calls setItems, so the
                    // adapter keeps whatever it held before; a list of, say, 12 items replaces the
                    // adapter contents and cancels the timer.
                    if (newItems.isEmpty()) {
                        // show no_content_view
                        noContentView.visibility = View.VISIBLE
                        // hide progressBar
                        progressBar.visibility = View.GONE
                    } else {
                        adapter.setItems(newItems)

                        hideAndCancelTimer()
                    }
                },
                /* onError: */ ic.d_2<Throwable> { throwable ->
                    if (throwable.message == "feed_error_404") {
                        // show no_content_view
                        noContentView.visibility = View.VISIBLE
                    }
                    // hide progressBar
                    progressBar.visibility = View.GONE
                },
                /* onComplete: */ ic.a_2 {
                    // hide progressBar
                    progressBar.visibility = View.GONE
                })
        // Each call first removes the previous subscription, so statsDisposable holds the only
        // active one, which onStop removes from disposables.
        statsDisposable?.let { disposables.b(it) }
        statsObservable.c(consumerObserver)

        // Save disposable reference for [onStop]
        statsDisposable = consumerObserver

        // Track together with the other subscriptions
        disposables.c(consumerObserver)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement all three listener interfaces, otherwise attaching
        // throws; the same object is then stored in each field and later passed to the adapter.
        if (context is ItemListener && context is NewsRetryListener.CompetitionListener && context is MatchesListFragment.MatchesListListener) {
            listener = context
            teamTabListener = context
            matchesListener = context
        } else {
            throw RuntimeException(context.toString() +
                    " must implement OnBlueBirdsListFragmentInteractionListener " +
                    "&& TeamTabFragment.OnTeamTabListCarouselFragmentInteractionListener " +
                    "&& MatchesListFragment.OnMatchesListFragmentInteractionListener"
            )
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, both ids stay null, and a null matchId makes loadMatchStats
        // fail at its non-null assertion.
        if (arguments != null) {
            matchId = arguments?.getString("match_id")
            fensatroId = arguments?.getString("fensatro_id")
        }
    }

    final override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Reuses the fragment's existing view when one is present; otherwise it inflates
        // fragment_stats_list without attaching it to container.
        val view = if (view != null) {
            view!!
        } else {
            inflater.inflate(R.layout.fragment_stats_list, container, false)
        }

        viewContext = view.context

        progressBar = view.findViewById(R.id.container_progress_bar)
        noContentView = view.findViewById(R.id.container_no_content)
        contentView = noContentView
        spinnerView = progressBar

        recyclerView = view.findViewById(R.id.recyclerview)
        recyclerView.setHasFixedSize(true)
        // With nested scrolling disabled, this RecyclerView does not pass its scroll events on to
        // a nested-scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        val rm = LinearLayoutManager(viewContext)
        recyclerView.layoutManager = rm
        // A fresh empty list is created on each view creation and handed to the new adapter as its
        // data list.
        items = ArrayList(0)
        adapter = MatchCenterAdapter(
                viewContext,
                DensityUtils.density(),
                items,
                listener,
                teamTabListener,
                matchesListener,
                null,
                1, null
        )
        recyclerView.adapter = adapter

        // Double-checked creation: the class lock lets only one thread create SingleCache at a
        // time, and the inner null check skips creation if another thread already set the
        // instance.
        if (SingleCache.instance == null) {
            synchronized(SingleCache::class.java) {
                if (SingleCache.instance == null) {
                    SingleCache.instance = SingleCache(viewContext)
                }
            }
        }
        statsRepository = SingleCache.instance!!
        return view
    }

    final override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * ThreadMode.MAIN asks for delivery on the main thread, which the view updates in
     * loadMatchStats need; the event's contents are ignored and any MatchEvent triggers a full
     * reload.
     */
    @ui.i_2(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    open fun onMessageEvent(matchEvent: MatchEvent) {
        loadMatchStats()
    }

    final override fun onResume() {
        super.onResume()

        // Every resume starts a new load, so returning to the screen refreshes the list.
        loadMatchStats()

        val config = AnalyticsConfig.current
        // Local copies of the mutable properties let the null checks below smart-cast them to
        // String.
        val fensatroId = fensatroId
        val matchId = matchId
        val timeStamp = androidx.collection.b_2.b("toString(...)")

        if (config.ccaEnabled) {
            val eventData = CcaEventData()
            androidx.collection.a_2.f(eventData, "screens", "match_stats", "view")
            // identifier1 receives fensatroId and identifier2 receives matchId; each stays unset
            // when its value is null.
            if (fensatroId != null) {
                eventData.identifier1 = fensatroId
            }
            if (matchId != null) {
                eventData.identifier2 = matchId
            }
            reportEvent(timeStamp, eventData)
        }

        if (config.firebaseEnabled) {
            val eventBundle = Bundle()
            if (fensatroId != null) {
                // The Match ID parameter carries fensatroId; without it the event is sent with an
                // empty bundle.
                eventBundle.putString("Match ID", fensatroId)
            }
            // If firebaseAnalytics is null, the safe call skips logging without an error.
            AnalyticsHolder.firebaseAnalytics?.logEvent("screens_view_match_stats", eventBundle)
        }
    }

    final override fun onStart() {
        super.onStart()
        // k is called only when e returns false for this fragment, and m in onStop only when e
        // returns true, so repeated start or stop calls never call either one twice in a row.
        if (!ui.b_2.b().e(this)) {
            ui.b_2.b().k(this)
        }
    }

    final override fun onStop() {
        super.onStop()
        statsDisposable?.let { disposables.b(it) }
        if (ui.b_2.b().e(this)) {
            ui.b_2.b().m(this)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
