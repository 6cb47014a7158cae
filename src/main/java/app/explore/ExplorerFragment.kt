/*
 * Shows a three-column grid of news explorer items, fed by a stream cached in the shared
 * DefaultRepository. onAttach takes the host as all three click listeners, and onCreateView builds
 * the grid and adapter and makes sure the repository exists. onResume then subscribes to the
 * cached stream and hands each emitted list to the adapter. That subscription is kept in
 * pagingDisposable until onStop removes it, and each resume also reports a screen view to
 * whichever analytics are enabled.
 */
package app.explore

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ListItem
import app.firebase.AnalyticsHolder
import decoration.SpacingItemDecoration
import app.feed3.DefaultRepository
import app.garbefen.ItemListener
import app.garbefen.MatchCenterAdapter
import app.overlay.TimedOverlay
import app.teamtab.NewsRetryListener
import app.analytics.AnalyticsConfig
import app.util.DensityUtils
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.live_scores.MatchesListFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID

class ExplorerFragment : TimedOverlay() {

    companion object {
        const val DEFAULT_POSITION = 0
    }


    /**
     * Returns true unless an adapter exists and is empty. With no adapter yet, the null comparison
     * fails and the negation gives true; an adapter holding 0 items gives false.
     */
    override fun isLoaded(): Boolean {
        return !(adapter?.itemCount == 0)
    }
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var context: Context? = null
    private var blueBirdsListener: ItemListener? = null
    private var teamTabListener: NewsRetryListener.CompetitionListener? = null
    private var matchesListener: MatchesListFragment.MatchesListListener? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: MatchCenterAdapter? = null
    private var viewModel : DefaultRepository? = null
    private var pagingDisposable : Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The hosting context must implement all three listener interfaces, and the same object is
        // then stored in each field. Any other host fails to attach with a RuntimeException.
        if (context is ItemListener && context is NewsRetryListener.CompetitionListener && context is MatchesListFragment.MatchesListListener) {
            blueBirdsListener = context
            teamTabListener = context
            matchesListener = context
        } else {
            throw RuntimeException("$context must implement OnBlueBirdsListFragmentInteractionListener && TeamTabFragment.OnTeamTabListCarouselFragmentInteractionListener && MatchesListFragment.MatchesListListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_explorer_list, container, false)
        context = view.context
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        recyclerView = view.findViewById(R.id.recyclerview)
        val gridLayoutManager = GridLayoutManager(getContext(), 3)
        // The categories' carousel (type 115) spans the three columns.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (adapter?.getItemViewType(position) == 115) 3 else 1
        }
        // The listeners passed here were set in onAttach, which runs before onCreateView, so the
        // adapter gets the host's callbacks. It starts with an empty list until onResume feeds it
        // items.
        adapter  = MatchCenterAdapter(context!!,width, ArrayList(),blueBirdsListener, teamTabListener, matchesListener, null, 3)

        recyclerView?.let {
            it.layoutManager = gridLayoutManager
            it.adapter = adapter
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = false
            it.addItemDecoration(SpacingItemDecoration(DensityUtils.dpToPx(8.0f).toInt()))
        }
        val repositoryContext = getContext()
        // Double-checked creation: the outer test skips locking once the shared repository exists,
        // and the inner test inside the lock stops two threads from each creating one.
        if (DefaultRepository.instance == null) {
            synchronized(DefaultRepository::class.java) {
                if (DefaultRepository.instance == null) {
                    DefaultRepository.instance = DefaultRepository(repositoryContext)
                }
            }
        }
        viewModel = DefaultRepository.instance
        return view
    }

    override fun onDetach() {
        super.onDetach()
        blueBirdsListener = null
    }

    override fun onResume() {
        super.onResume()


        // The value of this let block is the subscription made at its end. It is null when there
        // is no repository or no cached stream, and then nothing is added to the composite below.
        pagingDisposable = viewModel?.let { repository ->
            val cache = repository.cache
            // The stream is kept in the repository cache under "news_explorer". On the first
            // resume a new one from ud.a_2 is stored there, so later resumes reuse the same cached
            // object.
            val carouselCache = if (cache.containsKey("news_explorer")) {
                cache["news_explorer"]
            } else {
                ud.a_2<List<ListItem>>().also { cache["news_explorer"] = it }
            }

            val list = emptyList<Observable<List<ListItem>>>().toMutableList()
            list.clear()
            val feed = Observable.fromCallable { repository.loadNewsExplorer() }

            // the scheduled copy is discarded; the plain source is what goes into the list
            feed.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
            list.add(feed)

            repository.loadTeams(carouselCache, list)

            // Lists are observed on the main thread because they go straight into the adapter, and
            // each one is cast to a mutable list for setItems. Errors go only to ErrorLogger, so
            // setItems is not called.
            carouselCache?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { items -> adapter?.setItems(items as MutableList<ListItem>) },
                    ErrorLogger
                )

        }

        pagingDisposable?.let { disposables.addAll(it) }

        val analyticsFlags = AnalyticsConfig.flags
        // A fresh id is made on each resume, so every reported screen view has its own id.
        val eventId = UUID.randomUUID().toString()
        if (analyticsFlags.ccaEnabled) {
            val data = CcaEventData()
            data.category = "screens"
            data.label = "news_explore"
            data.action = "view"
            reportEvent(eventId, data)
        }
        if (analyticsFlags.firebaseEnabled) {
            val eventName = "screens_view_news_explore".replace(Regex(" "), "_")
            AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, null)
        }
    }

    override fun onStop() {
        super.onStop()
        // CompositeDisposable.remove also disposes the subscription, so the adapter stops
        // receiving lists once the fragment stops until onResume subscribes again.
        pagingDisposable?.let { disposables.remove(it) }
    }

}
