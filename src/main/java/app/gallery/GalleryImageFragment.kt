/*
 * Shows the gallery images for one news path as a horizontal list that snaps to each image, and
 * keeps the host GalleryActivity's "n of total" label in step with the image the user settles on.
 * onCreateView must run first: it builds the lateinit recycler view and adapter that isLoaded,
 * updatePictures and the scroll listener all use. Each onResume fetches the path's images through
 * the repository's store, bridges them through a CartSubject to a ConsumerObserver holding
 * GalleryListCallback, then logs a gallery view to each analytics channel whose flag is on.
 * updatePictures replaces the adapter's contents and jumps to the selected index.
 */
package app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.feed3.NewsImagesObserver
import app.feed3.NewsRepository
import app.firebase.AnalyticsHolder
import app.overlay.TimedOverlay
import subjects.CartSubject
import app.rx.ConsumerObserver
import mainthread.MainScheduler
import app.analytics.AnalyticsConfig
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.gallery.GalleryActivity
import java.util.UUID

class GalleryImageFragment : TimedOverlay() {

    /**
     * Filled from the fragment arguments in onCreate, and stays null when the argument is missing.
     */
    var newsPath: String? = null
    var imageUrl: String? = null
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ImageAdapter
    var repository: NewsRepository? = null
    private var imagesObserver: ConsumerObserver<List<String>>? = null

    /**
     * True once the adapter holds at least one image. Calling this before onCreateView throws,
     * because adapter is lateinit.
     */
    override fun isLoaded(): Boolean {
        return adapter.itemCount != 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            newsPath = it.getString("news_path")
            imageUrl = it.getString("image_url")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_image_list, container, false)

        recyclerView = view.findViewById(R.id.recyclerview)
        // The outer check skips the lock when the shared repository already exists. The inner
        // check stops a second instance if two threads both pass the outer check.
        if (NewsRepository.instance == null) {
            synchronized(NewsRepository::class.java) {
                if (NewsRepository.instance == null) {
                    NewsRepository.instance = NewsRepository(context)
                }
            }
        }
        repository = NewsRepository.instance
        // Starts empty, so isLoaded stays false until images arrive.
        adapter = ImageAdapter(ArrayList(), true, null)
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.hasFixedSize()
        // attachToRecyclerView throws IllegalStateException when another OnFlingListener is
        // already set, so the snap helper is attached only when none is present.
        if (recyclerView.onFlingListener == null) {
            val mSnapHelper: SnapHelper = LinearSnapHelper()
            mSnapHelper.attachToRecyclerView(recyclerView)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // If the first fully visible item is position 2 of 7, the label reads "3 of 7".
                // NO_POSITION occurs when no item is fully visible, and the label is then left
                // unchanged.
                val pos =
                    (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstCompletelyVisibleItemPosition()
                if (pos != RecyclerView.NO_POSITION) {
                    val content: String =
                        (pos + 1).toString() + " of " + recyclerView.adapter?.itemCount.toString()
                    (this@GalleryImageFragment.activity as GalleryActivity).labelImageCount?.text =
                        content
                }
            }
        })
        return view
    }

    override fun onResume() {
        super.onResume()
        // Images are requested again on every resume. GalleryListCallback gets the result on the
        // main thread, and errors are dropped. onPause ends the observer.
        repository?.let {
            // This subject links the two chains. The first chain hands the store result to
            // NewsImagesObserver, which is built with the repository and cart. The second chain
            // subscribes to cart.
            val cart = CartSubject<List<String>>()
            it.store.getNews(newsPath)
                .p(td.a_2.c)
                .l(td.a_2.b)
                .l(td.a_2.b)
                .c(NewsImagesObserver(it, cart))
            cart.p(td.a_2.c)
                .l(td.a_2.b)
                .l(MainScheduler.mainThread())
                .c(
                    ConsumerObserver<List<String>>(
                        GalleryListCallback(this@GalleryImageFragment),
                        IgnoreErrorCallback, kc.a_2.c
                    ).also { observer -> imagesObserver = observer }
                )
        }
        // Each flag is checked on its own, so both, one or neither log call runs.
        val flags = AnalyticsConfig.flags
        if (flags.ccaEnabled) {
            logToReportStore(newsPath)
        }
        if (flags.firebaseEnabled) {
            logToGA(newsPath)
        }
    }

    override fun onPause() {
        super.onPause()
        // A result that comes after this would reach a paused or detached fragment.
        imagesObserver?.dispose()
    }

    private fun logToGA(path: String?) {
        val bundle = Bundle()
        // A null path leaves the Path key out of the bundle.
        if (path != null) {
            bundle.putString("Path", path)
        }
        AnalyticsHolder.firebaseAnalytics?.logEvent("content_view_gallery", bundle)
    }

    private fun logToReportStore(path: String?) {
        // A fresh random id is made for each call, so every resume reports a separate event.
        val uid = UUID.randomUUID().toString()
        val eventData = CcaEventData()
        eventData.category = "content"
        eventData.label = "gallery"
        eventData.action = "view"
        if (path != null) {
            eventData.identifier2 = path
        }
        reportEvent(uid, eventData)
    }

    /**
     * With selected 0 and five images, the label reads "1 of 5" and the list scrolls to the first
     * image.
     */
    fun updatePictures(selected: Int, images: List<String>) {
        val pages = images.size
        (activity as GalleryActivity).labelImageCount?.text = (selected + 1).toString() + " of " + pages
        // The adapter's own list is changed in place, and notifyDataSetChanged then rebinds every
        // row.
        adapter.items.clear()
        adapter.items.addAll(images)
        adapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(selected)
    }

    interface ImageClickListener { fun forward(value: String) }

    companion object {

        const val INITIAL_POSITION = 0
    }
}
