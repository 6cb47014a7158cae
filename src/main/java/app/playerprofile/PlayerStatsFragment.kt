/*
 * Shows one player's season statistics for a team. onCreate reads the person and team ids from the
 * fragment arguments and resolves a per-team PlayerStatsCache that other fragments share.
 * loadPlayerStats runs on every resume and on every MatchEvent. It starts a season-stats query
 * whose handlers push results into a subject, and a second observer on that subject rebuilds the
 * stat rows and up to three highlight bubbles, or shows the no-content view. The current observer
 * is kept in a DisposableBag, and the fragment stays registered with EventBus from onStart until
 * onStop.
 */
package app.playerprofile

import app.firebase.AnalyticsHolder
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.RankComparator
import app.ui.ValueComparator
import app.ui.StatItemViewFactory
import app.ui.ThenByComparator
import de.galvovio.west_ham_united.R
import teams.TeamLookup
import app.overlay.TimedOverlay
import mainthread.MainScheduler
import app.disposable.DisposableBag
import events.MatchEvent
import app.feed3.CaseConsumer
import app.feed3.ConsumerDelegate
import app.feed3.EmptyListCompleter
import app.feed3.PlayerStatsCache
import app.feed3.SeasonStatsHandler
import kc.ObserverDefaults
import app.feed5.PlayerStat
import app.rx.ConsumerObserver
import org.greenrobot.eventbus.ThreadMode
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import app.scheduling.Schedulers
import subjects.CartSubject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PlayerStatsFragment : TimedOverlay() {

    companion object Factory {
        /**
         * The ids are stored under "person_id" and "team_id", the keys onCreate reads back; a null
         * id here becomes "" there.
         */
        fun create(personId: String?, teamId: String?): PlayerStatsFragment {
            val fragment = PlayerStatsFragment()

            val bundle = Bundle()
            bundle.putString("person_id", personId)
            bundle.putString("team_id", teamId)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Set in onCreate to the argument value, or "" when the argument is missing, so it is non-null
     * once onCreate has run.
     */
    private var personId: String? = null
    /**
     * The shared per-team cache resolved in onCreate; loadPlayerStats builds its query from the
     * cache's store.
     */
    private var teamData: PlayerStatsCache? = null
    private val disposables = DisposableBag()
    /**
     * The most recent UI observer; it is removed from the bag before each reload and in onStop, so
     * the bag holds at most one of these.
     */
    private var disposable: ConsumerObserver<List<PlayerStat>>? = null
    private lateinit var playerStatsPresenter: StatItemViewFactory
    /**
     * Holds the stat rows and the highlight bubbles; it is lateinit and set in onCreateView, so
     * the observer callbacks need the view to exist already.
     */
    private lateinit var main_container: View
    private var progressBar: View? = null
    private var noContentView: View? = null
    private lateinit var seasonStatsContentLayout: LinearLayout

    /**
     * Returns false unconditionally, whatever stats are on screen.
     */
    override fun isLoaded(): Boolean {
        return false
    }

    @SuppressLint("CheckResult")
    fun loadPlayerStats() {
        // Starts the overlay timer; the observer cancels it through hideAndCancelTimer only when a
        // non-empty list arrives.
        startTimeout()

        // Drops the previous observer first, so repeated loads from resumes and events don't pile
        // up entries in the bag.
        disposable?.let { disposables.remove(it) }

        disposable = teamData?.let { data ->
            val personId = this.personId!!
            // Bridges the two subscriptions: SeasonStatsHandler and EmptyListCompleter get this
            // subject together with the cache, and the UI observer below subscribes to it.
            val stats = CartSubject<List<PlayerStat>>()

            val store = data.store
            // The query is built while holding the store's lock because the store belongs to a
            // cache shared through PlayerStatsCache.instances; a missing tournament id is passed
            // as "".
            val seasonStats = synchronized(store) {
                store.loadSeasonStats(store.repository.tournamentId ?: "", store.competitionId)
            }
            seasonStats
                .p(Schedulers.c)
                .l(Schedulers.b)
                .c(ConsumerObserver(
                    CaseConsumer(8,
                        SeasonStatsHandler(
                            data,
                            personId,
                            stats
                        ) as (Any?) -> Any?
                    ),
                    androidx.paging.d_2(7, EmptyListCompleter(data, stats) as (Any?) -> Any?),
                    ObserverDefaults.ON_COMPLETE
                ))

            val updates = stats.p(Schedulers.c).l(Schedulers.b).l(MainScheduler.mainThread())
            // The first handler draws the stats; the second, in ConsumerDelegate, handles errors.
            val observer = ConsumerObserver<List<PlayerStat>>(
                androidx.paging.c(19, { stats: List<PlayerStat>? ->
                    if (stats != null && stats.isNotEmpty()) {
                        hideAndCancelTimer()

                        main_container.visibility = View.VISIBLE
                        noContentView?.visibility = View.GONE

                        val presenter = playerStatsPresenter
                        val contentLayout = seasonStatsContentLayout
                        // Each load redraws from scratch, so old rows are removed before
                        // rebuilding.
                        contentLayout.removeAllViews()
                        // Stat views are laid out in rows of two
                        for (stat in stats.sortedWith(RankComparator<PlayerStat>())) {
                            // On an empty layout the index is -1 and getChildAt returns null, so
                            // lastIsRow is false and the else branch makes the first row.
                            val lastView = contentLayout.getChildAt(contentLayout.childCount - 1)
                            val lastIsRow = lastView is LinearLayout
                            val row: LinearLayout
                            if (lastIsRow) {
                                val lastRow = lastView as LinearLayout
                                if (lastRow.childCount < 2) {
                                    lastRow.addView(presenter.createStatView(stat))
                                    continue
                                }
                                // Reached only when the last row already holds two views; rows
                                // made here use MATCH_PARENT width, while the first row uses
                                // WRAP_CONTENT.
                                row = LinearLayout(presenter.context)
                                row.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    2.0f
                                )
                                row.orientation = LinearLayout.HORIZONTAL
                            } else {
                                row = LinearLayout(presenter.context)
                                row.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    2.0f
                                )
                                row.orientation = LinearLayout.HORIZONTAL
                                Log.d("aaa", "stat_object C " + stat?.name + " last_view is L " + lastIsRow)
                            }
                            row.addView(presenter.createStatView(stat))
                            contentLayout.addView(row)
                        }

                        // A second ordering, separate from the rank order of the rows; its first
                        // three entries fill the bubbles.
                        val topStats = stats.sortedWith(ThenByComparator<PlayerStat>(ValueComparator<PlayerStat>()))
                        val containerBubbles: View = main_container.findViewById(R.id.container_bubbles_stats)
                        val containerStatOne: View = main_container.findViewById(R.id.container_stat_one)
                        val containerStatTwo: View = main_container.findViewById(R.id.container_stat_two)
                        val containerStatThree: View = main_container.findViewById(R.id.container_stat_three)
                        val labelStatOne: TextView = main_container.findViewById<LabelView>(R.id.label_stat_one)
                        val lvStatOneValue: TextView = main_container.findViewById<LabelView>(R.id.lv_stat_one_value)
                        val labelStatTwo: TextView = main_container.findViewById<LabelView>(R.id.label_stat_two)
                        val lvStatTwoValue: TextView = main_container.findViewById<LabelView>(R.id.lv_stat_two_value)
                        val labelStatThree: TextView = main_container.findViewById<LabelView>(R.id.label_stat_three)
                        val lvStatThreeValue: TextView = main_container.findViewById<LabelView>(R.id.lv_stat_three_value)

                        containerBubbles.visibility = View.VISIBLE
                        topStats.let {
                            // Each bubble is shown only if the list has that many entries; with
                            // two stats, bubbles one and two are visible and bubble three is gone.
                            if (topStats.isNotEmpty()) {
                                containerStatOne.visibility = View.VISIBLE
                                val statOne: PlayerStat? = topStats[0]
                                // Names go through AnalyticsHolder.toDisplayLabel before display,
                                // while values are shown as their string form.
                                labelStatOne.text = AnalyticsHolder.toDisplayLabel(
                                    statOne?.name
                                )
                                lvStatOneValue.text = (statOne?.value).toString()
                            } else {
                                containerStatOne.visibility = View.GONE
                            }
                            if (topStats.size > 1) {
                                containerStatTwo.visibility = View.VISIBLE
                                val statTwo: PlayerStat? = topStats[1]
                                labelStatTwo.text = AnalyticsHolder.toDisplayLabel(
                                    statTwo?.name
                                )
                                lvStatTwoValue.text = (statTwo?.value).toString()
                            } else {
                                containerStatTwo.visibility = View.GONE
                            }
                            if (topStats.size > 2) {
                                containerStatThree.visibility = View.VISIBLE
                                val statThree: PlayerStat? = topStats[2]
                                labelStatThree.text = AnalyticsHolder.toDisplayLabel(
                                    statThree?.name
                                )
                                lvStatThreeValue.text = (statThree?.value).toString()
                            } else {
                                containerStatThree.visibility = View.GONE
                            }
                        } ?: run { containerBubbles.visibility = View.GONE }
                    } else {
                        // A null or empty list shows the no-content view and hides both the
                        // progress bar and the main container.
                        noContentView?.visibility = View.VISIBLE

                        progressBar?.visibility = View.GONE
                        main_container.visibility = View.GONE
                    }
                } as (Any?) -> Any?),
                ConsumerDelegate(
                    18,
                    { e: Throwable ->
                        if (e.message == "feed_error_404") {
                            noContentView?.visibility = View.VISIBLE
                            main_container.visibility = View.GONE
                        }

                        progressBar?.visibility = View.GONE
                    } as (Any?) -> Any?),
                ObserverDefaults.ON_COMPLETE)
            updates.c(observer)
            observer
        }

        // Tracks the new observer so that onStop and the next load can remove it.
        disposables.add(disposable!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.personId = arguments?.getString("person_id") ?: ""
        val teamId = arguments?.getString("team_id") ?: ""
        // An unknown team id maps to the default "", so teamKey is null only if the map stores
        // null for that id.
        val teamKey: String? = TeamLookup.keysByTeamId.getOrDefault(teamId, "")
        var cache: PlayerStatsCache? = null
        if (teamKey != null) {
            // The first fragment for a team key creates and registers the cache; later fragments
            // for the same key reuse the registered instance.
            if (!PlayerStatsCache.instances.containsKey(teamKey)) {
                synchronized(PlayerStatsCache::class.java) {
                    PlayerStatsCache.instances[teamKey] = PlayerStatsCache(context, teamKey)
                    cache = PlayerStatsCache.instances[teamKey]
                }
            } else {
                cache = PlayerStatsCache.instances[teamKey]
            }
        }
        this.teamData = cache
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view references below must be set before any load result arrives, because the
        // observer writes to them.
        val contentView: View = inflater.inflate(R.layout.fragment_player_stats, container, false)
        contentView.apply {
            playerStatsPresenter = StatItemViewFactory(context)
            seasonStatsContentLayout = findViewById(R.id.container_content)

            main_container = findViewById(R.id.main_container)
            progressBar = findViewById(R.id.container_progress_bar)
            noContentView = findViewById(R.id.container_no_content)
        }
        return contentView
    }

    /**
     * EventBus delivers each MatchEvent on the main thread, and every event, whatever its content,
     * triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MatchEvent?) {
        loadPlayerStats()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so returning to the screen refreshes the stats.
        loadPlayerStats()
    }

    override fun onStart() {
        super.onStart()
        // Registering an already registered subscriber makes EventBus throw, so the check guards
        // against registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // After stop, posted events no longer trigger loads; the disposable field keeps its value,
        // and the next load removes it from the bag again.
        disposable?.let { disposables.remove(it) }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }
}
