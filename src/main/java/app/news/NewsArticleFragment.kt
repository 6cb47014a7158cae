/*
 * Shows one news article. onCreateView inflates the layout, reads news_path and next_news_path
 * from the arguments, builds the helpers, binds views into the public fields and starts a banner
 * ad. onResume asks NewsRepository for the feed at newsPath and passes each result, with an
 * EqualityCallback over NewsFeedIdComparison, to NewsFeedObserver, which fills those same fields.
 * The listener objects receive this fragment and read its fields back, so onCreateView must run
 * before onResume or any listener fires. openNewsCarousel starts the carousel activity for another
 * article path.
 */
package app.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.overlay.TimedOverlay
import app.ui.BannerAdListener
import app.ui.NewsContentRenderer
import app.ui.StreamLauncher
import app.ui.InterstitialAdHolder
import app.crest.NewsItemMapper
import app.feeds.NewsRepository
import app.garremex.AppBarOffsetListener
import app.checkout.view.ButtonClickListener
import app.checkout.view.MenuClickListener
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.R.id as ViewIds
import de.galvovio.west_ham_united.ui.news.news_carousel.NewsCarouselActivity
import app.feedui.FeedListener
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.android.clubcast_lib.fensatro_widgets.NoScrollWebView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.appbar.AppBarLayout
import app.animation.AnimationCallback
import rxschedulers.BackgroundSchedulers
import mainthread.MainScheduler

class NewsArticleFragment : TimedOverlay() {


    /**
     * lateinit: set from the inflated view's context in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewContext: Context

    @JvmField
    var appBarLayout: AppBarLayout? = null
    @JvmField
    var headerContainer: View? = null
    var headerImage: CcImageView? = null
    var topBarView: View? = null
    var topBarBackground: View? = null
    var settingsView: View? = null
    var shareButton: View? = null
    @JvmField
    var contentView2: View? = null
    var titleView: LabelView? = null
    var timeView: LabelView? = null
    var categoryView: LabelView? = null
    @JvmField
    var webView: NoScrollWebView? = null
    @JvmField
    var contentContainer: LinearLayout? = null
    var adContainer: FrameLayout? = null

    @JvmField
    var imageHelper: NewsItemMapper? = null
    @JvmField
    var topBarHeight: Int = 0
    @JvmField
    var screenWidth: Int = 0
    /**
     * Key passed to getNews in onResume and joined to the base URL by NewsFeedObserver to build
     * canonicalUrl; becomes null if the argument is missing.
     */
    @JvmField
    var newsPath: String? = ""
    /**
     * Read from next_news_path and handed to renderFeed with the article body; null when the
     * argument is missing.
     */
    @JvmField
    var nextNewsPath: String? = ""
    /**
     * Written by NewsFeedObserver each time a feed arrives; empty until then.
     */
    @JvmField
    var canonicalUrl = ""
    /**
     * Starts null and is handed unchanged to renderFeed by NewsFeedObserver.
     */
    @JvmField
    var animationCallback: AnimationCallback? = null
    @JvmField
    var cardBinder: NewsContentRenderer? = null
    @JvmField
    var connectivityHelper: StreamLauncher? = null
    @JvmField
    var fullScreenContainer: FrameLayout? = null
    var insetsListener: FeedListener? = null
    var handler: Handler? = null
    var progressHelper: InterstitialAdHolder? = null
    var fensatroClient: NewsRepository? = null
    var playButton: ImageView? = null


    /**
     * Returns false unconditionally, whatever has been shown.
     */
    override fun isLoaded(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts the fragment into options-menu callbacks so that onOptionsItemSelected is called.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        // The !! throws NullPointerException if onCreateView never ran, because progressHelper is
        // only assigned there.
        progressHelper!!
        super.onDestroy()
    }

    override fun onPause() {
        // Same non-null requirement as in onDestroy.
        progressHelper!!
        super.onPause()
    }

    override fun onResume() {
        progressHelper!!
        super.onResume()
        // Copied to a local so the null check holds for the whole chain.
        val repository = fensatroClient
        if (repository != null) {
            // Each resume starts a new chain for newsPath. The predicate handed in is true when
            // two NewsFeed values share an id, and NewsFeedObserver binds each result to this
            // fragment's views.
            repository
                .getNews(newsPath)
                .p(BackgroundSchedulers.subscribeScheduler)
                .l(BackgroundSchedulers.observeScheduler)
                .h(
                    EqualityCallback(
                        0,
                        NewsFeedIdComparison
                    )
                )
                .l(MainScheduler.get())
                .c(NewsFeedObserver(this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(
            R.layout.activity_news_article,
            container,
            false
        )
        this.viewContext = inflate.context
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key only yields null.
        this.newsPath = requireArguments().getString("news_path")
        this.nextNewsPath = requireArguments().getString("next_news_path")
        // The no-argument Handler binds to the looper of the calling thread, here the main thread.
        this.handler = Handler()
        this.connectivityHelper = StreamLauncher(this.viewContext)
        this.progressHelper = InterstitialAdHolder(requireContext())
        this.fensatroClient =
            NewsRepository.getInstance(this.viewContext)
        this.imageHelper = NewsItemMapper()
        this.insetsListener = NewsActionListener(this)
        // Width is read before cardBinder is built because the renderer takes it as a constructor
        // argument, along with the insetsListener created just above.
        this.screenWidth = this.resources.displayMetrics.widthPixels
        this.cardBinder = NewsContentRenderer(
            this.viewContext,
            this.screenWidth,
            this.insetsListener,
            NewsItemClickListener(this),
            false
        )

        this.fullScreenContainer =
            inflate.findViewById(ViewIds.video_full_screen_container)
        this.topBarHeight =
            this.resources.getDimensionPixelSize(R.dimen.top_bar_height)
        this.appBarLayout = inflate.findViewById(ViewIds.appbar)
        this.headerContainer =
            inflate.findViewById<View>(ViewIds.container_header)
        this.headerImage =
            inflate.findViewById(ViewIds.iw_header_main_image)
        this.playButton =
            inflate.findViewById(ViewIds.iw_playbutton)
        this.topBarView =
            inflate.findViewById(ViewIds.view_main_topbar)
        // Settings, share and background are looked up inside topBarView; if the top bar is
        // absent, all three stay null through the safe calls.
        this.settingsView = topBarView
            ?.findViewById(ViewIds.container_settings)
        this.shareButton = topBarView
            ?.findViewById(ViewIds.container_share)
        this.topBarBackground = topBarView
            ?.findViewById(ViewIds.top_bar_background)
        this.contentView2 = inflate.findViewById(ViewIds.content_news_article)
        // Title, time, category, content and ad views are found inside contentView2 and stay null
        // if that view is missing.
        this.titleView = contentView2
            ?.findViewById(ViewIds.lv_title)
        this.timeView = contentView2
            ?.findViewById(ViewIds.lv_time)
        this.categoryView = contentView2
            ?.findViewById(ViewIds.lv_category)
        this.webView = inflate.findViewById(ViewIds.webview_loaderspinner)
        this.contentContainer = contentView2
            ?.findViewById(ViewIds.container_content)
        this.adContainer = contentView2
            ?.findViewById(ViewIds.container_ads_manager)
        this.settingsView
            ?.setOnClickListener(ButtonClickListener(this, 10))
        this.shareButton
            ?.setOnClickListener(MenuClickListener(this, 9))
        cardBinder!!
        // Shows the placeholder in webView before any content arrives; the RenderListener passed
        // by NewsFeedObserver later sets webView to GONE.
        NewsContentRenderer.loadPlaceholder(this.webView)
        val appBarLayout = appBarLayout
        // The !! throws if the layout has no appbar view.
        appBarLayout!!
            .addOnOffsetChangedListener(AppBarOffsetListener(this, 1))

        // Banner ad inside the article content.
        progressHelper!!
        val adContext = this.viewContext
        val adFrame = adContainer
        // The ad view is created and loaded even when adFrame is null; it is then simply never
        // attached.
        val adView = AdManagerAdView(adContext)
        adView.setAdUnitId("YOUR_AD_UNIT_ID")
        adView.setAdSizes(AdSize.BANNER)
        if (adFrame != null) {
            adFrame.addView(adView)
        }
        val request = AdManagerAdRequest.Builder().build()
        adView.loadAd(request)
        // The listener is attached after loadAd has been called, and receives the frame, which may
        // be null.
        adView.setAdListener(BannerAdListener(adFrame))
        return inflate
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The settings item is consumed by returning true with no further action; all other items
        // get the default handling.
        if (item.itemId == ViewIds.action_settings) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val ZERO = 0

        /**
         * Starts NewsCarouselActivity for path, sending empty strings as the category id and
         * origin extras.
         */
        fun openNewsCarousel(
            fragment: NewsArticleFragment,
            path: String
        ) {
            val intent = Intent(
                fragment.context,
                NewsCarouselActivity::class.java
            )
            intent.putExtra("news_category_id", "")
            intent.putExtra("news_path", path)
            intent.putExtra("news_activity_from", "")
            fragment.startActivity(intent)
        }
    }
}
