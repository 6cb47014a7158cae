/*
 * Shows a match's commentary as a refreshable list fed through a per-feed subject kept in the
 * shared CommentaryFeedCache. loadFeed starts the overlay timeout, makes sure the cache and the
 * subject for the feed id exist, fetches the feed from the database through
 * CommentarySortSubscriber with that subject, and subscribes a main-thread observer that fills the
 * adapter. It runs on every resume, on swipe-to-refresh and on each MatchEvent received between
 * onStart and onStop. Each call replaces the previous observer in the DisposableBag, so only the
 * newest is tracked.
 */
package app.commentary

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsConfig
import app.disposable.DisposableBag
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.MatchEvent
import app.feed3.CommentaryFeedCache
import app.feed3.CommentarySortSubscriber
import callbacks.Callbacks
import mainthread.MainScheduler
import app.overlay.TimedOverlay
import app.rx.ConsumerObserver
import app.scheduling.Schedulers
import subjects.CartSubject
import app.firebase.AnalyticsHolder
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R
import java.util.UUID
import org.greenrobot.eventbus.ThreadMode
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed

class CommentaryListFragment : TimedOverlay() {

    companion object {
        const val NO_VALUE = 0
    }
    private var adapter: CommentaryAdapter? = null
    private var listener: CommentaryInteractionListener? = null
    private var drupalId: String? = ""
    private var matchId: String? = ""
    private var progressBar: View? = null
    private var noContentView: View? = null
    private var fillColor = NO_VALUE

    /**
     * The observer from the latest loadFeed call, kept so the next call or onStop can take it back
     * out of the bag.
     */
    private var disposable: ConsumerObserver<out Any>? = null
    private val disposables = DisposableBag()
    private var swipeRefresh: SwipeRefreshLayout? = null

    /**
     * Reports not loaded only when the adapter exists and is empty; before onCreateView the
     * adapter is null, so this returns true, and one displayed entry also gives true.
     */
    override fun isLoaded(): Boolean {
        return !(adapter != null && adapter!!.itemCount == 0)
    }

    @SuppressLint("CheckResult")
    fun loadFeed() {
        startTimeout()

        // Double-checked locking: the outer check skips the lock once the cache exists, and the
        // inner one stops two threads from both creating it.
        if (CommentaryFeedCache.instance == null) {
            synchronized(CommentaryFeedCache::class.java) {
                if (CommentaryFeedCache.instance == null) {
                    CommentaryFeedCache.instance = CommentaryFeedCache(context)
                }
            }
        }
        val commentaryCache = CommentaryFeedCache.instance!!
        // A missing drupal_id argument makes drupalId null, so every such fragment shares the feed
        // id "none".
        val feedId = drupalId ?: "none"
        // One subject per feed id, reused across reloads
        val commentarySubject = if (commentaryCache.commentaryFeeds.containsKey(feedId)) {
            synchronized(commentaryCache.lock) {
                commentaryCache.commentaryFeeds[feedId]!!
            }
        } else {
            CartSubject<EventCommentaryFeed>().also { subject ->
                synchronized(commentaryCache.lock) {
                    commentaryCache.commentaryFeeds[feedId] = subject
                }
            }
        }
        val repository = commentaryCache.database
        // Fetching is serialized on the repository object, so concurrent loads never query it at
        // the same time.
        val commentaryFeed = synchronized(repository) {
            repository.fetchCommentary(feedId)
        }
        commentaryFeed
            .subscribeOn(Schedulers.subscribeScheduler)
            .observeOn(Schedulers.observeScheduler).subscribe(
                CommentarySortSubscriber(
                    commentarySubject
                )
            )

        // Only events of type "match_action" are shown. A non-empty result replaces the adapter
        // contents and hides the overlay timer; an empty or null event list shows the no-content
        // view and hides the progress bar instead. In every case a running refresh spinner is
        // stopped.
        val observer = ConsumerObserver<EventCommentaryFeed>(
            { eventCommentaryFeed ->
                (eventCommentaryFeed as EventCommentaryFeed).events?.let { events ->

                    val entries =
                        events.filterNotNull()
                            .filter { it.type != null && it.type == "match_action" }
                    if (entries.isNotEmpty()) {
                        adapter?.let { a ->
                            a.items.clear()
                            a.items += entries
                            a.notifyDataSetChanged()
                        }
                        hideAndCancelTimer()
                    } else {
                        noContentView?.visibility = View.VISIBLE
                        progressBar?.visibility = View.GONE
                    }
                } ?: run {
                    noContentView?.visibility = View.VISIBLE
                    progressBar?.visibility = View.GONE
                }

                if (swipeRefresh!!.isRefreshing) {
                    swipeRefresh!!.isRefreshing = false
                }
            },
            {
                // Only an error whose message is exactly "feed_error_404" shows the no-content
                // view; any other error just hides the progress bar and the spinner.
                if ((it as Throwable).message?.let { message -> message == "feed_error_404" } == true) {
                    noContentView?.visibility = View.VISIBLE
                }
                progressBar?.visibility = View.GONE
                if (swipeRefresh!!.isRefreshing) {
                    swipeRefresh!!.isRefreshing = false
                }
            },
            Callbacks.noOp
        )
        // The previous observer leaves the bag before the new subscription, so repeated reloads do
        // not pile up tracked observers.
        disposable?.let { disposables.remove(it) }
        commentarySubject
            .subscribeOn(Schedulers.subscribeScheduler)
            .observeOn(MainScheduler.mainThread())
            .subscribe(observer)
        disposable = observer
        disposables.add(observer)
    }

    /**
     * Reloads and logs a screen view each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        loadFeed()
        trackScreenView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach when the host lacks the marker interface; the listener is later handed
        // to the adapter.
        if (context !is CommentaryInteractionListener) {
            throw RuntimeException(context.toString() + " must implement OnCommentaryListFragmentInteractionListener")
        }
        listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            drupalId = it.getString("drupal_id")
            matchId = it.getString("match_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_commentary_list, container, false)
        fillColor = ContextCompat.getColor(
            requireContext(),
            R.color.fill_primary
        )

        progressBar = view.findViewById(R.id.container_progress_bar)
        noContentView = view.findViewById(R.id.container_no_content)
        swipeRefresh = view.findViewById(R.id.swiperefresh)
        if (swipeRefresh != null) {
            val buttonColor = fillColor
            swipeRefresh?.setColorSchemeColors(*intArrayOf(buttonColor, buttonColor, buttonColor))
        }

        // The adapter starts empty; only the observer in loadFeed fills it.
        adapter =
            CommentaryAdapter(
                requireContext(),
                requireActivity(),
                ArrayList(),
                listener
            )
        val list = view.findViewById<RecyclerView>(R.id.recyclerview)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.setHasFixedSize(true)

        swipeRefresh?.setOnRefreshListener { loadFeed() }

        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Any MatchEvent posted while registered triggers a full reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(matchEvent: MatchEvent) {
        loadFeed()
    }

    private fun trackScreenView() {
        val config = AnalyticsConfig.current
        val drupalId = drupalId
        val matchId = matchId
        val eventId = UUID.randomUUID().toString()
        if (config.ccaEnabled) {
            val data = CcaEventData()
            data.category = "screens"
            data.label = "match_commentary"
            data.action = "view"
            if (drupalId != null) {
                data.identifier1 = drupalId
            }
            if (matchId != null) {
                data.identifier2 = matchId
            }
            reportEvent(eventId, data)
        }
        if (config.firebaseEnabled) {
            val bundle = Bundle()
            // Firebase gets only the match id, and nothing is logged when no analytics instance is
            // held.
            if (matchId != null) {
                bundle.putString("Match ID", matchId)
            }
            AnalyticsHolder.firebaseAnalytics?.logEvent("screens_view_match_commentary", bundle)
        }
    }

    override fun onStart() {
        super.onStart()
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Dropping the observer and unregistering means no reload runs while stopped; onResume
        // subscribes again.
        disposable?.let { disposables.remove(it) }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Empty marker interface; onAttach only checks that the host implements it.
     */
    interface CommentaryInteractionListener
}
