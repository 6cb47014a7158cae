/*
 * Shows a list of videos in a timed overlay, loading its items each time it resumes and logging a
 * screen-view event to the enabled analytics services. onAttach takes the host as listener,
 * onCreateView sets up the views, the shared DataManager and an empty adapter, and onResume starts
 * the timeout, builds the loading pipeline and reports the view. onResume needs onCreateView to
 * have run, since it uses dataManager and the pipeline's observer is given this fragment.
 */
package app.videolist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import subjects.CartSubject
import app.feeds.DataManager
import app.feed3.ListCollector as ItemCollector
import operators.CallableSource
import pc.x_2 as FlowableMapped
import app.firebase.AnalyticsHolder
import app.mapper.VideoMapper
import app.overlay.TimedOverlay
import mainthread.MainScheduler
import app.time.DateFormatter as AppsFlyerEventListener
import app.time.VideoListAdapter
import app.time.VideoListListener
import video.VideoListItem
import com.appsflyer.AppsFlyerLib
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R

open class VideoListFragment : TimedOverlay() {

    var listener: VideoListListener? = null
    var dataManager: DataManager? = null
    var screenWidth: Int = 0
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: VideoListAdapter
    lateinit var progressBar: View
    lateinit var noContentView: View

    /**
     * Reads the lateinit adapter, so calling it before onCreateView throws; it turns true only
     * once items reach the adapter.
     */
    final override fun isLoaded(): Boolean = adapter.itemCount != 0

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement VideoListListener, otherwise attaching fails; the listener is
        // later handed to the adapter.
        listener = if (context is VideoListListener) context
        else
            throw RuntimeException(
                context.toString() + " must implement OnVideoListFragmentInteractionListener"
            )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val view = inflater.inflate(R.layout.fragment_video_list, container, false)
        val context = view.context
        screenWidth = resources.displayMetrics.widthPixels
        progressBar = view.findViewById(R.id.container_progress_bar)
        noContentView = view.findViewById(R.id.container_no_content)
        contentView = noContentView
        spinnerView = progressBar
        // Double-checked creation under a class lock, so fragments share one DataManager built
        // from the first view's context.
        if (DataManager.instance == null) {
            synchronized(DataManager::class.java) {
                if (DataManager.instance == null) {
                    DataManager.instance = DataManager(context)
                }
            }
        }
        dataManager = DataManager.instance

        recyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // Starts with an empty list, so isLoaded stays false until data arrives.
        adapter = VideoListAdapter(context, ArrayList<VideoListItem>(0), screenWidth, listener)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.hasFixedSize()

        return view
    }

    final override fun onDetach() {
        super.onDetach()
        listener = null
    }

    final override fun onResume() {
        super.onResume()
        startTimeout()
        // Set in onCreateView, which runs before onResume; this throws if that has not happened.
        val dataManager = this.dataManager!!
        val subject = CartSubject<Any>()
        val items = ArrayList<Any>(0)
        val sources = ArrayList<io.reactivex.ObservableSource<*>>(0)
        sources.clear()
        // Each resume builds a new pipeline: the LatestSections source feeds an ItemCollector that
        // gathers into items and the subject, and the subject's output is mapped by VideoMapper
        // and delivered to a VideoListObserver on the MainScheduler scheduler.
        val task = LatestSections(dataManager)
        sources.add(task)
        io.reactivex.l_2.f<List<*>>(sources).c(ItemCollector(items, subject))
        val scheduled = subject.p(td.a_2.c)
        FlowableMapped(scheduled, VideoMapper.instance).l(MainScheduler.get()).c(VideoListObserver(this))

        val config = app.analytics.AnalyticsConfig.config
        // One id serves both the CCA event and the AppsFlyer content id.
        val eventId = androidx.collection.b_2.b("toString(...)")
        // Each service reports independently when its flag in the shared analytics config is on.
        if (config.ccaEnabled) {
            val data = CcaEventData()
            androidx.collection.a_2.f(data, "screens", "live_video", "view")
            reportEvent(eventId, data)
        }
        if (config.firebaseEnabled) {
            val eventName = android.support.v4.media.f_2.d(
                " ", "compile(...)", "screens_view_live_video", "_",
                "replaceAll(...)"
            )
            val analytics = AnalyticsHolder.firebaseAnalytics
            analytics?.logEvent(eventName, null)
        }
        if (config.appsFlyerEnabled) {
            val context = requireContext()
            val params = mapOf("af_content_type" to "Video", "af_content_id" to eventId)
            AppsFlyerLib.getInstance().logEvent(context, "af_content_view", params, AppsFlyerEventListener())
        }
    }
}
