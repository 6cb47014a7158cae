/*
 * Shows a match overview as a RecyclerView list fed by many data sources that share one per-match
 * subject. onCreateView builds the list and adapter and picks the KeyedTeamSource for the
 * contestant id, so it must run before loadMatchData, which reads the repository and the progress
 * and no-content views. loadMatchData runs on every resume and on every MessageEvent received
 * while the fragment is registered with EventBus, between onStart and onStop. Each run gathers the
 * sources, hands them with the cached subject to the repository, and swaps in a new observer
 * tracked in the DisposableBag.
 */
package app.obtara

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.analytics.n0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.firebase.AnalyticsHolder
import app.analytics.AnalyticsConfig
import app.competitions.LeagueGroups
import app.disposable.DisposableBag
import app.feeds.StreamingInfoRepository
import app.util.DensityUtils
import events.MatchEvent as MessageEvent
import app.feed3.InstanceRegistry as KeyedTeamSource
import app.feed3.ListFallbackHandler
import app.feed3.LiveStreamFilter
import app.feed3.MatchDataSource
import app.feed3.MatchDataSubscriber
import app.feed3.MatchListSource
import app.feed3.MultiModeSource
import app.feed3.StreamSubscriber
import app.feed3.TaskDispatcher
import app.feed3.TaskSubscriber
import app.garbefen.ItemListener
import app.garbefen.MatchCenterAdapter
import app.league.LeagueSectionMapper
import adapter.ListItem
import app.overlay.TimedOverlay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.rx.ConsumerObserver
import mainthread.MainScheduler
import functions.ActionCallback
import functions.ConsumerCallback
import rxschedulers.RxSchedulers
import pc.d_2 as FromCallableSource
import pc.x_2 as MappedSource
import subjects.CartSubject
import app.teamtab.NewsRetryListener
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.live_scores.MatchesListFragment
import io.reactivex.l_2
import java.util.ArrayList
import java.util.UUID
import org.greenrobot.eventbus.ThreadMode
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class ObtaRaFragment : TimedOverlay() {
    /**
     * Backing list handed to MatchCenterAdapter in onCreateView; each view creation replaces it
     * with a new empty list.
     */
    var items = ArrayList<ListItem?>()
    var matchId: String? = null
    var fensatroContestantId: String? = null
    var drupalId: String? = null
    var listener: ItemListener? = null
    var carouselListener: NewsRetryListener.CompetitionListener? = null
    var matchesListListener: MatchesListFragment.MatchesListListener? = null
    var adapter: MatchCenterAdapter? = null
    var recyclerView: RecyclerView? = null
    /**
     * Taken from the inflated view in onCreateView, then used to build the adapter, the layout
     * manager and the StreamingInfoRepository.
     */
    private lateinit var context: Context
    /**
     * Set in onCreateView from the shared per-contestant instances, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: KeyedTeamSource
    lateinit var progressBar: View
    lateinit var noContentView: View

    val disposables = DisposableBag()
    /**
     * Observer from the latest loadMatchData call, kept so that the next call and onStop can
     * remove it from disposables.
     */
    var subscription: ConsumerObserver<*>? = null

    /**
     * True once the adapter holds any rows, since DEFAULT_INT is 0; throws if called before
     * onCreateView sets adapter.
     */
    override fun isLoaded(): Boolean {
        return adapter!!.itemCount != DEFAULT_INT
    }

    @SuppressLint("CheckResult")
    fun loadMatchData() {
        startTimeout()

        val repository = repository
        val matchId = matchId
        val drupalId = drupalId

        // One subject per matchId is kept in repository.cache, so repeated loads for the same
        // match reuse it. When no entry exists, matchId must be non-null or the !! throws.
        val cachedValue =
            repository.cache[matchId] ?: with(CartSubject<List<ListItem>>()) {
                repository.cache[matchId!!] = this
                this
            }

        // Collects every source passed to repository.loadTeams; a source whose condition fails is
        // simply left out.
        val observables = ArrayList<l_2<*>>()
        observables.clear()

        // The club's live audio stream while it is live, as a StreamItem row (LiveStreamFilter).
        observables.add(FromCallableSource<List<ListItem>> { emitter ->
            val streams = StreamingInfoRepository.instance ?: StreamingInfoRepository(context).also { StreamingInfoRepository.instance = it }
            val items = ArrayList<ListItem>(0)
            val filter = LiveStreamFilter(emitter, items)
            // Each fetched value goes to the filter, which adds to items and emits through
            // emitter. An error goes to ListFallbackHandler with the same items list, and
            // completion completes the emitter.
            streams.fetchStreamingInfo().subscribe({ filter(it) }, ListFallbackHandler(emitter, items)::invoke, { emitter.onComplete() })
        })

        // Each source is collected unscheduled; the scheduled chains built here are not kept.
        val streamSource = FromCallableSource(StreamSubscriber(0, repository, matchId))
        streamSource.p(RxSchedulers.background).l(RxSchedulers.worker)
        observables.add(streamSource)

        val subscriberSource = FromCallableSource(MatchDataSubscriber(0, repository, matchId))
        subscriberSource.p(RxSchedulers.background).l(RxSchedulers.worker)
        observables.add(subscriberSource)

        val callableSource = FromCallableSource(n0_2(0, repository, matchId))
        callableSource.p(RxSchedulers.background).l(RxSchedulers.worker)
        observables.add(callableSource)

        // Added only when repository.key is listed in LeagueGroups.groupA. A key listed in both
        // groups gets both the groupA and the groupB source.
        if (LeagueGroups.groupA.contains(repository.key)) {
            val groupASource = FromCallableSource(MatchDataSource(repository, matchId, 1))
            groupASource.p(RxSchedulers.background).l(RxSchedulers.worker)
            observables.add(groupASource)
        }
        if (LeagueGroups.groupB.contains(repository.key)) {
            val groupBSource = FromCallableSource(MultiModeSource(0, repository, matchId))
            groupBSource.p(RxSchedulers.background).l(RxSchedulers.worker)
            observables.add(groupBSource)
        }

        val drupalSource = FromCallableSource(MatchDataSource(drupalId, repository))
        drupalSource.p(RxSchedulers.background).l(RxSchedulers.worker)
        observables.add(drupalSource)

        // TaskSubscriber needs a non-null matchId, so a null matchId throws here even when the
        // cache already held an entry.
        val taskSource = FromCallableSource(TaskSubscriber(0, repository, matchId!!))
        taskSource.p(RxSchedulers.background).l(RxSchedulers.worker)
        observables.add(taskSource)

        val matchListSource = FromCallableSource(MatchListSource(repository, matchId))
        matchListSource.p(RxSchedulers.background).l(RxSchedulers.worker)
        observables.add(matchListSource)

        var externalId: String? = null

        // Settings must be present; a null appSettings throws here, before any subscription is
        // made.
        val appSettings = repository.appSettings!!

        // externalId comes from the current quiz's match for matchId. It stays null when there is
        // no quiz, no matching match, or any link down to tournamentCalendar is missing.
        appSettings.currentQuiz?.let { quiz ->
            var match: Match? = null

            quiz.findMatch(matchId)?.let { found ->
                match = found
            }

            externalId = match?.matchInfo?.tournamentCalendar?.externalId
        }

        // The articles source is added only when fetchArticles returns non-null. A null externalId
        // is still passed both to fetchArticles and to LeagueSectionMapper.
        appSettings.fetchArticles(externalId, true)?.let {
            observables.add(MappedSource(it, androidx.paging.c(15, LeagueSectionMapper(externalId) as (Any?) -> Any?)))
        }

        // The repository receives the per-match subject together with every gathered source.
        repository.loadTeams(cachedValue, observables)

        // Next values go to TaskDispatcher with this fragment. Any error hides the spinner, but
        // the no-content view is shown only when the message is exactly "feed_error_404".
        // Completion also hides the spinner.
        val observer = ConsumerObserver<List<ListItem>>(
            TaskDispatcher(this, 2),
            ConsumerCallback<Throwable> {
                if ("feed_error_404" == it.message) {
                    noContentView.visibility = View.VISIBLE
                }
                progressBar.visibility = View.GONE
            },
            ActionCallback {
                progressBar.visibility = View.GONE
            })
        // The fragment observes the cached subject rather than the individual sources, so results
        // reach it through whatever the repository pushes into that subject.
        cachedValue.p(RxSchedulers.background)
            .l(MainScheduler.mainThread())
            .c(observer)
        // Removes the previous observer before adding the new one, so repeated loads from resumes
        // and events keep a single tracked observer.
        subscription?.let { disposables.remove(it) }
        subscription = observer
        disposables.add(observer)
    }

    /**
     * The host must implement all three listener interfaces; otherwise attaching throws
     * RuntimeException and none of the listener fields is set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ItemListener &&
            context is NewsRetryListener.CompetitionListener &&
            context is MatchesListFragment.MatchesListListener) {
            listener = context
            carouselListener = context
            matchesListListener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement FootballFragment" +
                        ".OnBlueBirdsListFragmentInteractionListener && TeamTabFragment" +
                        ".OnTeamTabListCarouselFragmentInteractionListener && " +
                        "MatchesListFragment.OnMatchesListFragmentInteractionListener"
            )
        }
    }

    /**
     * Without arguments the three ids stay null, and onCreateView then fails on
     * fensatroContestantId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            matchId = arguments!!.getString(ARG_MATCH_ID)
            drupalId = arguments!!.getString(ARG_DRUPAL_ID)
            fensatroContestantId = arguments!!.getString(ARG_FENSATRO_CONTESTANT_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses the fragment's existing view when there is one, otherwise inflates the overview
        // layout without attaching it to the container.
        val view: View = this.view ?: inflater.inflate(R.layout.fragment_overview_list, container, false)
        context = view.context

        Handler()
        progressBar = view.findViewById(R.id.container_progress_bar)
        noContentView = view.findViewById(R.id.container_no_content)
        // Hands the no-content and progress views to TimedOverlay's contentView and spinnerView
        // fields.
        contentView = noContentView
        spinnerView = progressBar
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)

        // Set the adapter
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.setNestedScrollingEnabled(false)
        val layoutManager = LinearLayoutManager(context)
        recyclerView!!.setLayoutManager(layoutManager)
        // A fresh list is created before the adapter, so the adapter and the items field share
        // this same instance.
        items = ArrayList(0)
        adapter = MatchCenterAdapter(
            context,
            DensityUtils.screenWidth(),
            items,
            listener,
            carouselListener,
            matchesListListener,
            null,
            1,
            null
        )
        recyclerView!!.setAdapter(adapter)

        // A contestant id is required; a null value throws here.
        val contestant = fensatroContestantId!!
        // One KeyedTeamSource per contestant id is shared through the static instances map. It is
        // created under the class lock on first use, and later fragments for the same contestant
        // reuse it.
        if (!KeyedTeamSource.instances.containsKey(contestant)) {
            synchronized(
                KeyedTeamSource::class.java
            ) {
                KeyedTeamSource.instances.put(
                    contestant,
                    KeyedTeamSource(context, contestant)
                )

                repository = KeyedTeamSource.instances[contestant]!!
            }
        } else {
            repository = KeyedTeamSource.instances[contestant]!!
        }
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Reloads on the main thread for each MessageEvent posted while the fragment is registered,
     * which is between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        loadMatchData()
    }

    /**
     * Every resume reloads the data and logs one screen view to each enabled analytics channel.
     */
    override fun onResume() {
        super.onResume()
        loadMatchData()

        val flags = AnalyticsConfig.flags
        val drupalId = drupalId
        val matchId = matchId

        // A new random id is made on each resume and passed with the event data to reportEvent.
        val eventId = UUID.randomUUID().toString()

        // The Fensatro event carries drupalId as identifier1 and matchId as identifier2, each only
        // when present.
        if (flags.fensatroEnabled) {
            val cca = CcaEventData()
            androidx.collection.a_2.f(cca, "screens", "match_overview", "view")

            if (drupalId != null) {
                cca.identifier1 = drupalId
            }

            if (matchId != null) {
                cca.identifier2 = matchId
            }

            reportEvent(eventId, cca)
        }

        // The analytics bundle stores drupalId under the "Match ID" key, and matchId is not sent.
        // No event is logged when firebaseAnalytics is null.
        if (flags.firebaseEnabled) {
            val analytics = Bundle()

            if (drupalId != null) {
                analytics.putString("Match ID", drupalId)
            }

            val firebase = AnalyticsHolder.firebaseAnalytics

            firebase?.logEvent("screens_view_match_overview", analytics)
        }
    }

    override fun onStart() {
        super.onStart()
        val eventBus = EventBus.getDefault()
        // EventBus.register throws if this subscriber is already registered, so the check guards
        // repeated starts.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        val nullable: ConsumerObserver<*>? =
            subscription
        // Drops the current observer from disposables, while the subscription field keeps its
        // reference until the next load replaces it.
        nullable?.let(disposables::remove)

        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val DEFAULT_INT = 0

        private const val ARG_MATCH_ID = "match_id"
        private const val ARG_DRUPAL_ID = "drupal_id"
        private const val ARG_FENSATRO_CONTESTANT_ID = "fensatro_contestant_id"

        /**
         * @return A new instance of ObtaRaFragment.
         */
        fun newInstance(
            matchId: String?,
            drupalId: String?,
            fensatroContestantId: String?
        ): ObtaRaFragment {
            // Stores the ids under the keys that onCreate reads back; null values are accepted and
            // stored as null.
            val fragment = ObtaRaFragment()
            val args = Bundle()
            args.putString(ARG_MATCH_ID, matchId)
            args.putString(ARG_DRUPAL_ID, drupalId)
            args.putString(ARG_FENSATRO_CONTESTANT_ID, fensatroContestantId)
            fragment.arguments = args
            return fragment
        }
    }
}
