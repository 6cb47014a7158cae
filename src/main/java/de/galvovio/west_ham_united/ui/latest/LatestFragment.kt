/*
 * Shows a pull-to-refresh list that mixes latest news, an advert and latest matches, all fetched
 * through the shared SettingsRepository. onCreateView builds the list, an adapter over the items
 * array and the repository instance. loadNews runs on every resume and on every swipe. It keeps
 * one CartSubject under a fixed cache key, gives it three loaders, and subscribes a
 * ConsumerObserver that replaces the items with each result and switches the empty view. The host
 * activity must implement three listener interfaces, which are passed into the adapter together
 * with this fragment as its MessageCallback.
 */
package de.galvovio.west_ham_united.ui.latest

import app.firebase.AnalyticsHolder
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callbacks.Callbacks
import app.teamtab.NewsRetryListener
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.live_scores.MatchesListFragment.MatchesListListener
import app.util.DensityUtils
import app.disposable.DisposableBag
import events.MatchEvent
import app.feed3.BaseTeamLoader
import app.feed3.SettingsRepository
import app.garbefen.ItemListener
import app.garbefen.MatchCenterAdapter
import functions.Actions
import io.reactivex.l_2
import adapter.ListItem
import app.ui2.MessageCallback
import app.rx.ConsumerObserver
import org.greenrobot.eventbus.ThreadMode
import app.overlay.TimedOverlay
import mainthread.MainScheduler
import app.scheduling.Schedulers
import subjects.CartSubject
import app.analytics.AnalyticsConfig as TrackingSettings
import org.greenrobot.eventbus.Subscribe
import app.tracking.UtmTracker
import java.util.UUID

class LatestFragment : TimedOverlay(), MessageCallback {
    private lateinit var recyclerView: RecyclerView
    private lateinit var items: ArrayList<ListItem?>
    lateinit var adapter: MatchCenterAdapter
    private val disposables = DisposableBag()
    private var refreshColorPrimary = 0
    private var refreshColorAccent = 0
    var noContentView: View? = null
    private var subscription: ConsumerObserver<*>? = null

    lateinit var swipeRefresh: SwipeRefreshLayout

    private var listener: ItemListener? = null
    private var carouselListener: NewsRetryListener.CompetitionListener? = null
    private var matchesListener: MatchesListListener? = null

    /**
     * Implementation of BaseTeamLoader
     */
    private var dataManager: SettingsRepository? = null

    /**
     * If data loaded from server
     *
     * @return boolean
     */
    override fun isLoaded(): Boolean {
        // Because the adapter is built over items, this stays false when the last result was
        // empty, not only when nothing has loaded yet.
        return adapter.itemCount != 0
    }

    @SuppressLint("CheckResult")
    fun loadNews() {
        // The !! throws if loadNews runs before onCreateView has assigned dataManager.
        val dataManager: BaseTeamLoader = dataManager!!
        var cartSubject =
            dataManager.cache["latest_fragment"]

        if (cartSubject == null) {
            cartSubject = CartSubject()
            // Save result into cache
            dataManager.cache["latest_fragment"] = cartSubject
        }

        val list = ArrayList<l_2<*>>()

        list.clear()

        // Each Callbacks wraps one repository fetch and is given Schedulers.io and
        // Schedulers.main. They are added in the order news, advert, matches and handed to
        // loadTeams together.
        val callbacks =
            Callbacks<List<ListItem>> { dataManager.getLatestNews(it) }
        callbacks.p(Schedulers.io).l(Schedulers.main)
        list.add(callbacks)

        val advertCallbacks =
            Callbacks<List<ListItem>> { dataManager.getAdvert("/YOUR_NETWORK_CODE/LatestTab_App_640x100", it) }
        advertCallbacks.p(Schedulers.io).l(Schedulers.main)
        list.add(advertCallbacks)

        val matchesCallbacks =
            Callbacks<List<ListItem>> { dataManager.getLatestMatches(it) }
        matchesCallbacks.p(Schedulers.io).l(Schedulers.main)
        list.add(matchesCallbacks)

        dataManager.loadTeams(cartSubject, list)

        // The first handler takes a result list, the second only stops the refresh spinner, and
        // the third is the empty action.
        val observer = ConsumerObserver<List<ListItem>>(
            { result ->
                swipeRefresh.isRefreshing = false
                items.clear()
                // items is the same list the adapter was built with, so it is refilled in place
                // and then redrawn by notifyDataSetChanged. The cast is unchecked.
                items.addAll(result as List<ListItem>)
                adapter.notifyDataSetChanged()
                // An empty result, for example, shows noContentView and hides nothing else; any
                // non-empty result hides it again.
                noContentView?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            },
            { swipeRefresh.isRefreshing = false },
            Actions.empty
        )

        cartSubject.p(Schedulers.io)
            .l(MainScheduler.get())
            .c(observer)

        // The previous observer is taken out of the bag before the new one is stored, so repeated
        // refreshes do not pile up observers in it.
        subscription?.let { disposables.remove(it) }
        subscription = observer

        disposables.add(observer)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context must implement all three interfaces, and the same object then serves as all
        // three listeners.
        if (context is ItemListener && context is NewsRetryListener.CompetitionListener && context is MatchesListListener) {
            listener = context
            carouselListener = context
            matchesListener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnBlueBirdsListFragmentInteractionListener " +
                        "&& TeamTabFragment.OnTeamTabListCarouselFragmentInteractionListener " +
                        "&& MatchesListFragment.OnMatchesListFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshColorPrimary = ContextCompat.getColor(requireContext(), R.color.fill_primary)
        // Both fields read fill_primary, so the spinner's three-color cycle uses one color.
        refreshColorAccent = ContextCompat.getColor(requireContext(), R.color.fill_primary)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the fragment's existing view when one is already present instead of inflating
        // again.
        var view: View? = view
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_latest_list, container, false)
        }

        val context = view!!.context

        Handler()
        swipeRefresh = view.findViewById(R.id.swiperefresh)

        val colors = intArrayOf(
            refreshColorPrimary,
            refreshColorAccent,
            refreshColorPrimary
        )

        swipeRefresh.setColorSchemeColors(*colors)

        noContentView = view.findViewById(R.id.container_no_content)

        recyclerView = view.findViewById(R.id.recyclerview)
        recyclerView.setHasFixedSize(false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(context)

        items = ArrayList(0)

        // The adapter receives the screen width, the shared items list, the three listeners, and
        // this fragment as its MessageCallback.
        adapter = MatchCenterAdapter(
            context,
            DensityUtils.screenWidth(),
            items,
            listener,
            carouselListener,
            matchesListener,
            null,
            1,
            this
        )

        recyclerView.adapter = adapter

        // Lazily create the shared repository instance
        if (SettingsRepository.instance == null) {
            synchronized(SettingsRepository::class.java) {
                if (SettingsRepository.instance == null) {
                    SettingsRepository.instance = SettingsRepository(context)
                }
            }
        }
        dataManager = SettingsRepository.instance

        swipeRefresh.setOnRefreshListener {
            loadNews()
        }

        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MatchEvent) {
    }

    override fun onResume() {
        super.onResume()
        // Loading on each resume means returning to the screen always fetches again through the
        // cached subject.
        loadNews()

        val settings = TrackingSettings.current
        val eventId = UUID.randomUUID().toString()
        // Unlike the shirt screen, this event carries its category, label and action.
        if (settings.ccaEnabled) {
            val data = CcaEventData()
            data.category = "screens"
            data.label = "news_timeline"
            data.action = "view"
            reportEvent(eventId, data)
        }
        if (settings.firebaseEnabled) {
            val eventName = Regex(" ").replace("screens_view_news_timeline", "_")
            AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, null)
        }
    }


    override fun onStart() {
        super.onStart()
    }


    override fun onStop() {
        super.onStop()

        if (subscription != null) {
            // Takes the current observer out of the bag when the fragment stops; the next resume
            // subscribes a new one through loadNews.
            disposables.remove(subscription!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showMessage(value: String?) {
        // The device counts as connected only when the active network has both INTERNET and
        // VALIDATED capabilities; a null manager, network or capabilities object leaves connected
        // false.
        val cmanager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var connected = false
        if (cmanager != null) {
            val network = cmanager.activeNetwork
            if (network != null) {
                val capabilities = cmanager.getNetworkCapabilities(network)
                connected =
                    capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_VALIDATED
                    )
            }
        }

        if (connected) {
            // The value is passed on unchanged, even when it is null.
            UtmTracker(requireContext()).trackLink(value)
        } else {
            Toast.makeText(
                requireContext(), requireContext().getText(R.string.retailErrorNoNetwork),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
