/*
 * Shows one news story inside a TimedOverlay. onCreate reads the story path, position and next
 * path from the fragment arguments. onCreateView inflates the layout, resolves every required view
 * into a WebPageBinding, and builds helpers and listeners that receive this fragment and share its
 * public fields. onResume subscribes to the repository's news for newsPath and keeps the
 * subscription in disposables, and onPause clears them, so each resume starts a fresh
 * subscription. The companion object opens NewsCarouselActivity for a given path.
 */
package news.stories

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import app.feedui.FeedListener
import androidx.paging.a_2
import androidx.viewbinding.ViewBindings

import app.ui.actions.ViewClickDispatcher
import app.animation.AnimationCallback
import app.news.EqualityCallback
import app.feed3.ConsumerDelegate2
import app.feeds.NewsRepository
import app.rx.functions.RxFunctions
import app.ui.handlers.DispatchingClickListener
import app.crest.NewsItemMapper
import app.rx.ConsumerObserver
import app.overlay.TimedOverlay
import app.disposable.DisposableBag
import app.rx.AppSchedulers
import mainthread.MainScheduler as UiSchedulers
import app.news.NewsFeedIdComparison
import app.ui.NewsContentRenderer
import app.ui.StoriesProgressController
import app.ui.StreamLauncher
import app.util.DensityUtils
import app.viewbinding.LabelGroupBinding
import app.viewbinding.LinearPaneDividerBinding
import app.viewbinding.WebPageBinding

import com.google.android.material.appbar.AppBarLayout

import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.news.news_carousel.NewsCarouselActivity

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.android.clubcast_lib.fensatro_widgets.NoScrollWebView

/**
 * Its state is kept in public vars because the helper listeners built in onCreateView are handed
 * this fragment rather than single values.
 */
class NewsStoryFragment : TimedOverlay() {
    /**
     * Starts as an empty string, but onCreate replaces it with Bundle.getString, which yields null
     * when the "news_path" key is absent.
     */
    var newsPath: String? = ""
    var nextNewsPath: String? = ""
    /**
     * Declared lateinit but set to an empty string in init, so it is never read uninitialized.
     */
    lateinit var defaultTitle: String
    var videoPlayer: NewsContentRenderer? = null
    var newsRepository: NewsRepository? = null
    var imageLoader: StreamLauncher? = null
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WebPageBinding
    var position = 0
    var scrollListener: StoriesPlaybackController? = null
    var analyticsTracker: AnimationCallback? = null
    var playerListener: NewsItemClickListener? = null
    var preferenceManager: StoriesProgressController? = null
    var progressTracker: NewsItemMapper? = null
    var updateTask: FeedListener? = null
    /**
     * Device width in pixels, filled in onCreateView just before videoPlayer is built.
     */
    var screenWidth = 0
    /**
     * Pixel size of R.dimen.top_bar_height, read in onCreateView.
     */
    var topBarHeight = 0

    /**
     * Holds the news subscription from onResume until onPause clears it.
     */
    val disposables = DisposableBag()
    var isFirstLoad = true
    /**
     * Fixed once per fragment instance at construction.
     */
    val instanceId = DensityUtils.nextId()

    init {
        defaultTitle = ""
    }

    /**
     * requireArguments throws if the fragment was created without arguments, and getInt gives 0
     * when "position" is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected below would not be called for menu items.
        setHasOptionsMenu(true)

        newsPath = requireArguments().getString("news_path")
        position = requireArguments().getInt("position")

        nextNewsPath = requireArguments().getString("next_news_path")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent and attachToRoot false means the layout root's own layout_
        // attributes are not applied against any container.
        val root = inflater.inflate(R.layout.fragment_news_story, null, false)
        // Each lookup either returns the view or throws a NullPointerException naming the missing
        // id, so a layout change fails here at once rather than later.
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.appbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.appbar))
        val leftButton = ViewBindings.findChildViewById<View>(root, R.id.bt_left)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bt_left))
        val rightButton = ViewBindings.findChildViewById<View>(root, R.id.bt_right)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bt_right))
        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        val rootLayout = root as RelativeLayout
        val header = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.container_header)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.container_header))
        val content = ViewBindings.findChildViewById<View>(root, R.id.content_news_article)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.content_news_article))

        // These lookups search only the article content subtree, not the whole root.
        val adsContainer = ViewBindings.findChildViewById<FrameLayout>(content, R.id.container_ads_manager)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.container_ads_manager))
        val contentContainer = ViewBindings.findChildViewById<LinearLayout>(content, R.id.container_content)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.container_content))
        // This lookup and the next one keep no reference; they only require that the views exist.
        ViewBindings.findChildViewById<RelativeLayout>(content, R.id.container_content_text)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.container_content_text))
        ViewBindings.findChildViewById<RelativeLayout>(content, R.id.container_main_content)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.container_main_content))
        val categoryLabel = ViewBindings.findChildViewById<LabelView>(content, R.id.lv_category)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.lv_category))
        val timeLabel = ViewBindings.findChildViewById<LabelView>(content, R.id.lv_time)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.lv_time))
        val titleLabel = ViewBindings.findChildViewById<LabelView>(content, R.id.lv_title)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.lv_title))
        // The content view is cast to RelativeLayout; its children are grouped in the order the
        // LabelGroupBinding constructor takes them.
        val contentBinding = LabelGroupBinding(
            content as RelativeLayout,
            adsContainer,
            contentContainer,
            categoryLabel,
            timeLabel,
            titleLabel
        )

        // Again a check for existence only, as are the lookups for divider, iw_chevron, iw_logo,
        // lv_swipe_up and nested.
        ViewBindings.findChildViewById<CoordinatorLayout>(root, R.id.coordinatorLayout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.coordinatorLayout))
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.divider))
        val topBarFrame = ViewBindings.findChildViewById<FrameLayout>(root, R.id.frameLayout_topbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.frameLayout_topbar))
        val horizontalScroll = ViewBindings.findChildViewById<HorizontalScrollView>(root, R.id.hscrollview)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.hscrollview))
        ViewBindings.findChildViewById<ImageView>(root, R.id.iw_chevron)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iw_chevron))
        val headerImage = ViewBindings.findChildViewById<ImageView>(root, R.id.iw_header_main_image)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iw_header_main_image))
        ViewBindings.findChildViewById<ImageView>(root, R.id.iw_logo)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iw_logo))
        val playButton = ViewBindings.findChildViewById<ImageView>(root, R.id.iw_playbutton)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iw_playbutton))
        ViewBindings.findChildViewById<LabelView>(root, R.id.lv_swipe_up)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.lv_swipe_up))
        ViewBindings.findChildViewById<NestedScrollView>(root, R.id.nested)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nested))
        val videoContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.video_full_screen_container)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.video_full_screen_container))
        val topBar = ViewBindings.findChildViewById<View>(root, R.id.view_main_topbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view_main_topbar))

        // The settings, share and background views are looked up inside the top bar, which is then
        // cast to LinearLayout.
        val settingsContainer = ViewBindings.findChildViewById<RelativeLayout>(topBar, R.id.container_settings)
            ?: throw NullPointerException("Missing required view with ID: " + topBar.resources.getResourceName(R.id.container_settings))
        val shareContainer = ViewBindings.findChildViewById<RelativeLayout>(topBar, R.id.container_share)
            ?: throw NullPointerException("Missing required view with ID: " + topBar.resources.getResourceName(R.id.container_share))
        ViewBindings.findChildViewById<ImageView>(topBar, R.id.iw_button_settings)
            ?: throw NullPointerException("Missing required view with ID: " + topBar.resources.getResourceName(R.id.iw_button_settings))
        ViewBindings.findChildViewById<ImageView>(topBar, R.id.iw_button_share)
            ?: throw NullPointerException("Missing required view with ID: " + topBar.resources.getResourceName(R.id.iw_button_share))
        val topBarBackground = ViewBindings.findChildViewById<View>(topBar, R.id.top_bar_background)
            ?: throw NullPointerException("Missing required view with ID: " + topBar.resources.getResourceName(R.id.top_bar_background))
        val topBarBinding = LinearPaneDividerBinding(
            topBar as LinearLayout,
            settingsContainer,
            shareContainer,
            topBarBackground
        )

        val notTouchable = ViewBindings.findChildViewById<View>(root, R.id.view_not_touchable)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view_not_touchable))
        val webView = ViewBindings.findChildViewById<NoScrollWebView>(root, R.id.webview_loaderspinner)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.webview_loaderspinner))

        // The arguments are positional, so their order must match the WebPageBinding constructor.
        binding = WebPageBinding(
            rootLayout,
            appBar,
            leftButton,
            rightButton,
            header,
            contentBinding,
            topBarFrame,
            horizontalScroll,
            headerImage,
            playButton,
            videoContainer,
            topBarBinding,
            notTouchable,
            webView
        )
        topBarHeight = resources.getDimensionPixelSize(R.dimen.top_bar_height)
        requireContext()
        // Lazily create the shared progress controller
        if (StoriesProgressController.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating a controller.
            synchronized(StoriesProgressController::class.java) {
                if (StoriesProgressController.instance == null) {
                    StoriesProgressController.instance = StoriesProgressController()
                }
            }
        }
        // Every fragment of this class reads the same shared controller.
        preferenceManager = StoriesProgressController.instance
        imageLoader = StreamLauncher(requireContext())
        newsRepository = NewsRepository.getInstance(requireContext())
        requireContext()
        progressTracker = NewsItemMapper()
        // Both listeners are created before videoPlayer because they are passed into its
        // constructor; built later, nulls would be passed.
        playerListener = NewsItemClickListener(this)
        updateTask = StoryActionListener(this)
        // Uses the system display height, e.g. 1920 px / 1.61 = 1192.5…, which toInt truncates to
        // a minHeight of 1192.
        var approximateHeight = (Resources.getSystem().getDisplayMetrics().heightPixels / 1.61)
        val minHeight = approximateHeight.toInt()

        val bindingnew = binding
        val viewTreeObserver = bindingnew.leftIcon.viewTreeObserver
        // The pre-draw listener, given this fragment and minHeight, is registered on the view tree
        // that holds binding.leftIcon.
        viewTreeObserver?.addOnPreDrawListener(StoriesPreDrawListener(this, minHeight))
        val dm = resources.displayMetrics
        // Read before videoPlayer is constructed, so that it gets the screen's width.
        screenWidth = dm.widthPixels
        videoPlayer = NewsContentRenderer(
            requireContext(),
            screenWidth,
            updateTask,
            playerListener,
            true
        )
        // The touch listener on footerDivider and the two click listeners below all receive this
        // fragment.
        binding.footerDivider.setOnTouchListener(StoriesTouchListener(this))
        binding.footerBinding.leftLayout.setOnClickListener(ViewClickDispatcher(this, 9))
        binding.footerBinding.rightLayout.setOnClickListener(DispatchingClickListener(this, 13))
        // videoPlayer was just assigned a new instance, so this condition holds and the
        // placeholder is always loaded into the web view.
        if (videoPlayer != null) {
            NewsContentRenderer.loadPlaceholder(binding.webView)
        }
        // Created once the binding and videoPlayer exist.
        scrollListener = StoriesPlaybackController(this)
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
        // The same view that was inflated at the top, now cast to RelativeLayout.
        return binding.rootLayout
    }

    /**
     * The settings item is consumed by returning true with no further action; any other item goes
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_settings) {
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Always reports the overlay as not loaded.
     */
    override fun isLoaded(): Boolean = false

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: the subscription added there is cleared here, so a later resume
        // subscribes again rather than stacking subscriptions.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // newsRepository is set in onCreateView; while it is still null, nothing is subscribed.
        val tmp = newsRepository
        val observer = if (tmp != null) {
            // The news stream for newsPath is chained through AppSchedulers.io,
            // AppSchedulers.computation, an EqualityCallback using NewsFeedIdComparison, and
            // finally the main-thread scheduler.
            val it = tmp.getNews(newsPath)
                .p(AppSchedulers.io)
                .l(AppSchedulers.computation)
                .h(EqualityCallback(1, NewsFeedIdComparison))
                .l(UiSchedulers.mainThread())

            val dialog = NewsErrorLogger(this)
            // The casts only check that the objects are one-argument functions; their parameter
            // types are not checked at runtime.
            val switchFunction = a_2(21, dialog as (Any?) -> Any?)
            // The observer is built from NewsFeedBinder wrapped with 15, the error function and
            // RxFunctions.EMPTY_ACTION; also hands it to c on the chain and still returns the
            // observer itself so it can be stored.
            ConsumerObserver<Any?>(ConsumerDelegate2(15, NewsFeedBinder(this) as (Any?) -> Unit), switchFunction, RxFunctions.EMPTY_ACTION)
                .also { observer -> it.c(observer) }
        } else {
            null
        }
        // The observer is null only when no repository was available, in which case nothing is
        // added.
        if (observer != null) {
            disposables.add(observer)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun startNewsCarousel(newsStoryFragment: NewsStoryFragment, newsPath: String?) {
            Intent(newsStoryFragment.context, NewsCarouselActivity::class.java).apply {
                putExtra("news_category_id", "")
                putExtra("news_path", newsPath)
                putExtra("news_activity_from", "")
            }.let {
                newsStoryFragment.startActivity(it)
            }
        }
    }
}
