/*
 * Hosts the app's bottom-tab navigation and sends the user from notifications, app links, menu
 * items and list callbacks to tabs or detail activities. onCreate sets up the toolbar and
 * NavController, creates shared singletons on first use, preloads an interstitial ad and binds
 * RxJava streams for progress and offline state to the views. It then handles the notification
 * extras and the incoming link, requests consent information and may show a login prompt that is
 * limited by a day interval. The store and video callbacks start detail activities with intent
 * extras. onResume and onPause show or stop the snow animation, and onDestroy clears the
 * subscriptions collected in onCreate.
 */
package de.galvovio.west_ham_united

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings

import app.ui.InterstitialAdHolder
import app.ui.InterstitialLoadCallback
import analytics.AnalyticsManager
import app.session.AuthSession
import app.ui.click.DispatchingClickListener as DispatchingClickListener3
import app.time.VideoListListener
import app.checkout.view.MenuClickListener
import consent.ConsentErrorListener
import consent.ConsentStore
import consent.ConsentUpdateListener
import app.garbefen.MultiClickListener as DispatchingClickListener2
import app.feeds.ContestantDataSource
import app.feeds.FixtureRepository
import app.functions.ErrorIgnoringFunction
import app.functions.HandlePendingLink
import app.functions.HideOfflineViewOnError
import app.functions.HideProgressOnError
import app.functions.SetOfflineViewVisible
import app.functions.SetProgressVisible
import app.functions.TabAnalyticsListener
import app.tracking.UtmTracker
import app.ui.handlers.DispatchingClickListener as MultiClickListener
import app.login.LoginPrompt as LoginPromptHandler
import app.navigation.ClubNavigator
import app.permission.SessionManager2
import repository.AnalyticsManagerHolder
import app.feed3.CachedRepository
import repository.FeedRepository
import app.feed3.FixtureCache
import app.feed3.FixtureWatcher
import app.feed3.MatchViewModel
import shop.StoreFragment
import time.DateUtils
import app.ui.clicks.ClickDispatcher
import video.VideoListItem

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.galvovio.awesthamlib.remoteConfig.appConfiguration.AppConfiguration
import de.galvovio.awesthamlib.remoteConfig.appConfiguration.LoginPrompt
import de.galvovio.awesthamlib.wba_widgets.WbaLiveButton
import de.galvovio.west_ham_united.ui.onboarding.OnBoardingActivity
import de.galvovio.west_ham_united.ui.players.profile.ProfileActivity
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryActivity
import de.galvovio.west_ham_united.ui.shop.product.ShopProductActivity
import de.galvovio.west_ham_united.ui.video.VideoCategoryActivity
import de.galvovio.west_ham_united.ui.video.VideoPlayListActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Base64

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.FieldMerchandiseItem
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class MainActivity : ClubNavigator(), VideoListListener, StoreFragment.OnStoreFragmentInteractionListener {

    /**
     * Shown and played in onResume only when the cached configuration enables christmas snow;
     * hidden and paused again in onPause.
     */
    var snowAnimation: LottieAnimationView? = null
    /**
     * Set in onCreate right after the layout is inflated; every navigate call uses ?., so calls
     * made before then do nothing.
     */
    var navController: NavController? = null
    /**
     * Its progressState stream drives SetProgressVisible and HideProgressOnError from onCreate.
     */
    var appRepository: FeedRepository? = null
    var adManager: InterstitialAdHolder? = null
    var bottomNav: BottomNavigationView? = null
    var liveButton: WbaLiveButton? = null
    var liveVideoButton: WbaLiveButton? = null
    /**
     * Holds a FixtureWatcher, not an analytics object; its integerChannel drives the offline view.
     */
    var analyticsManager: FixtureWatcher? = null
    /**
     * The main cache from FixtureCache; openMatchCenter waits on its repository's fixtures stream
     * before it resolves ids.
     */
    var matchRepository: MatchViewModel? = null
    /**
     * Collects the progress and offline subscriptions made in onCreate, so onDestroy can stop them
     * delivering to a finished activity.
     */
    private val disposables = CompositeDisposable()
    /**
     * Select the TV tab of the bottom navigation
     */
    fun openLiveTvTab() {
        // Navigates to the TV destination with the argument "screen-position" = 1. navigate
        // returns Unit, so the app-link branch that calls this gets a non-null value.
        val menuId = R.id.navigation_tv
        val bundle = bundleOf("screen-position" to 1)
        navController?.navigate(menuId, bundle)
    }

    /**
     * The live video button (MenuClickListener case 6): the TV tab's live page, whose screen asks
     * for the notification permission that the live channel's notices need.
     */
    fun requestNotificationsChannel() {
        openLiveTvTab()
    }

    /**
     * The live button (app.ui.handlers.DispatchingClickListener case 3): plays the current match's
     * live stream, entry externalId, in the full-screen player under the match's title. The
     * player needs no more than the entry, so fensatroId is not passed on.
     */
    fun openLiveStream(externalId: String, fensatroId: String?, title: String?) {
        // The same activity is passed both to the StreamLauncher constructor and as the first
        // openPlayer argument; fensatroId is not read.
        app.ui.StreamLauncher(this).openPlayer(this, null, externalId, false, title, null, null)
    }

    /**
     * The Disposable returned by subscribe is not kept; the chain ends after the first fixtures
     * emission or an error.
     */
    @SuppressLint("CheckResult")
    fun openMatchCenter(contestantId: String?, matchId: String?) {
        var contestant: ContestantDataSource? = null
        // match repository to get contestant by fixture, as necessary
        if (FixtureRepository.instance == null) {
            synchronized(FixtureRepository::class.java) {
                if (FixtureRepository.instance == null) {
                    FixtureRepository.instance = FixtureRepository(this)
                }
                Unit
            }
        }
        // Read once, before subscribing. If there is no default contestant, all lookups give null
        // and openGarreMex receives the ids as they were passed in.
        contestant = FixtureRepository.instance?.defaultContestant
        var matchIdRef: String? = matchId
        var contestantIdRef: String? = contestantId
            // The lookups below run on the main thread, and only after getFixtures has emitted its
            // first element.
            matchRepository?.repository?.getFixtures()
                ?.subscribeOn(Schedulers.io())
                ?.firstElement()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    // Tests the original parameters, not the refs. When both ids are empty, each
                    // lookup uses the other empty value as its key.
                    if (matchId.isNullOrEmpty()) {
                        val store = contestant
                        matchIdRef = if (store != null) {
                            // The fixtureIds map, keyed by contestant id, is read under the
                            // contestant's lock.
                            synchronized(store.lock) {
                                store.fixtureIds.get(contestantId)
                            }
                        } else {
                            null
                        }
                    }
                    if (contestantId.isNullOrEmpty()) contestantIdRef =
                        contestant?.contestantIdFor(matchId)

                    // The contestant id is tried first, and the match id is used only when that
                    // lookup gives null.
                    val match = contestant?.findMatch(contestantIdRef)
                        ?: contestant?.findMatch(matchIdRef)
                    // Derived from the resolved match and may be null when no match was found.
                    val analytics = FixtureCache.ContestantFinder.findContestantId(match)

                    openGarreMex(
                        contestantIdRef,
                        matchIdRef,
                        analytics
                    )
                }) {
                    // errors are ignored
                }
    }

    /**
     * Reached from the "open_retail_product" notification and from app links of the form
     * ".../link/product/<sku>".
     */
    fun openProductPage(sku: String) {
        val intent = Intent(this, ShopProductActivity::class.java)
        intent.putExtra("productSku", sku)
        startActivity(intent)
    }

    /**
     * The app-link path sends a Base64 form of the category segment here, while the notification
     * path passes its value unchanged.
     */
    fun openRetailCategory(categoryUid: String) {
        val intent = Intent(this, ShopCategoryActivity::class.java)
        intent.putExtra("categoryUID", categoryUid)
        startActivity(intent)
    }

    /**
     * Does nothing when sectionId is null. The title extra is set only when a title exists, and
     * entry_id may be null or "".
     */
    fun openVideoPlayList(sectionId: String?, entryId: String?, title: String?, position: Int?) {
        if(sectionId != null) {
            val intent = Intent(this, VideoPlayListActivity::class.java)
            intent.putExtra("video_section_id", sectionId)
            intent.putExtra("video_position", position)
            if(title != null) {
                intent.putExtra("video_title", title)
                intent.putExtra("video_title", title)
            }
            intent.putExtra("entry_id", entryId)
            intent.putExtra("entry_id", entryId)
            startActivity(intent)
        }
    }

    override fun onCategorySelected(category: String) {
        // the value holds "<section id>#@@#<category name>"
        val sectionId = category.substringBefore("#@@#")
        // Example: "12#@@#Goals" gives section "12" and name "Goals". If the separator is missing,
        // both substringBefore and substringAfter return the whole string, so both extras get the
        // same value.
        val categoryName = category.substringAfter("#@@#")
        val intent = Intent(this, VideoCategoryActivity::class.java)
        intent.putExtra("video_section_id", sectionId)
        intent.putExtra("video_category_name", categoryName)
        startActivity(intent)
    }

    /**
     * Does nothing when the item, its product link or the link's uri is null; otherwise the uri is
     * opened through UtmTracker.
     */
    override fun onMerchandiseItemSelected(item: FieldMerchandiseItem?) {
        val fieldProductLink = item?.fieldProductLink
        if (fieldProductLink != null) {
            val uri = fieldProductLink.uri
            if (uri != null) {
                UtmTracker(this).openLink(uri)
            }
        }
    }

    /**
     * Only view type 1 (featured) and view type 3 (section) are handled; any other type is
     * ignored. Each cast relies on viewType matching the subclass, and a mismatch throws
     * ClassCastException. A missing entry id becomes "" and a missing title stays null. Featured
     * videos are tracked with a null section id, section videos with their own.
     */
    override fun onVideoSelected(videoItem: VideoListItem, position: Int) {
        var entryId: String? = ""
        var title: String? = null
        when (videoItem.viewType) {
            1 -> {
                val featuredItem = videoItem as VideoListItem.FeaturedVideo
                val item = featuredItem.item
                entryId = if (item != null && (item.mediaData) != null) {
                    item.mediaData?.entryId
                } else {
                    null
                }
                if (entryId == null) {
                    entryId = ""
                }
                title = if (item != null) {
                    val metaData = item.metaData
                    if (metaData != null) {
                        metaData.title
                    } else {
                        null
                    }
                } else {
                    null
                }
                AnalyticsManager.trackVideo(null, entryId, title)
                val sectionId = featuredItem.sectionId
                openVideoPlayList(sectionId, entryId, title, position)
            }
            3 -> {
                val sectionItem = videoItem as VideoListItem.SectionVideo
                val item2 = sectionItem.item
                entryId = if (item2 != null && item2.mediaData != null) {
                    item2.mediaData?.entryId
                } else {
                    null
                }
                if (entryId == null) {
                    entryId = ""
                }
                title = if (item2 != null) {
                    val metaData2 = item2.metaData
                    if (metaData2 != null) {
                        metaData2.title
                    } else {
                        null
                    }
                } else {
                    null
                }
                val sectionId = sectionItem.sectionId
                AnalyticsManager.trackVideo(sectionId, entryId, title)
                openVideoPlayList(sectionId, entryId, title, position)
            }
        }
    }

    /**
     * The order matters: the layout and navController must exist before the notification and
     * app-link dispatch below, because those branches navigate and start activities. Singletons
     * are created lazily with double-checked locks before the fields that depend on them are read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.title="Home"
        bottomNav = findViewById(R.id.nav_view)
        snowAnimation = findViewById(R.id.animationView)

        // Looked up after setContentView, because the nav host fragment's view must already be
        // inflated.
        navController = findNavController(R.id.nav_host_fragment)

        if (AnalyticsManagerHolder.instance == null) {
            synchronized(AnalyticsManagerHolder::class.java) {
                if (AnalyticsManagerHolder.instance == null) {
                    AnalyticsManagerHolder.instance = AnalyticsManagerHolder(this)
                }
                Unit
            }
        }
        // Same double-checked creation as above; appRepository then always refers to the shared
        // instance.
        if (FeedRepository.instance == null) {
            synchronized(FeedRepository::class.java) {
                if (FeedRepository.instance == null) {
                    FeedRepository.instance = FeedRepository(this)
                }
            }
        }
        appRepository=FeedRepository.instance
        val adHolder = InterstitialAdHolder(this)
        adManager = adHolder
        // preload the fullscreen ad unless one is already loaded
        if (adHolder.interstitialAd == null) {
            val adRequest = AdRequest.Builder().build()
            // Loading is asynchronous, and the result is delivered to InterstitialLoadCallback,
            // which is built on the same holder.
            InterstitialAd.load(
                adHolder.context,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                InterstitialLoadCallback(adHolder)
            )
        }

        liveButton = findViewById(R.id.live_button)
        liveVideoButton = findViewById(R.id.live_button_live_video)

        analyticsManager = FixtureWatcher.getInstance(this)

        if (FixtureCache.instance == null) {
            synchronized(FixtureCache::class.java) {
                if (FixtureCache.instance == null) {
                    FixtureCache.instance = FixtureCache(this)
                }
                Unit
            }
        }
        val fixtureCache = FixtureCache.instance
        matchRepository = fixtureCache?.getMainCache()

        // When the "onboard" flag is false, OnBoardingActivity is started on top, and this
        // activity still finishes its own setup underneath.
        val preferences = storage.CartStorage.isEnabled(this, "onboard")

        if(!preferences){
            startActivity(Intent(this,OnBoardingActivity::class.java))
        }

        // In AppBarConfiguration these five destinations count as top level, so the action bar
        // shows no Up arrow on them. The same set is also given to TabAnalyticsListener.
        val topLevelDestinationIds: Set<Int> = setOf(
            R.id.navigation_latest,
            R.id.navigation_football,
            R.id.navigation_tv,
            R.id.navigation_store,
            R.id.navigation_hammer
        )

        // There is no drawer, and when the NavController cannot navigate up the fallback reports
        // false.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setDrawerLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()


        setupActionBarWithNavController(navController!!, appBarConfiguration)

        // NavigationUI selects tabs by matching menu item ids to destination ids, so the bottom
        // menu ids must equal the ids in the navigation graph.
        bottomNav?.setupWithNavController(navController!!)
        navController?.addOnDestinationChangedListener(TabAnalyticsListener(topLevelDestinationIds, this))

        // handle the action passed along with a notification
        val intent = intent
        // "action_from" chooses the target and "value_from_notification" carries its id or URL. An
        // unknown action, or none, leaves the activity on its start destination.
        val actionFrom = intent.getStringExtra("action_from")
        val valueFrom = intent.getStringExtra("value_from_notification")

        if (actionFrom != null) {
            when (actionFrom) {
                "open_wba_tv" -> {
                    navController?.navigate(R.id.navigation_tv)
                }
                "open_latest" -> {
                    navController?.navigate(R.id.navigation_latest)
                }
                "open_tournaments" -> {
                    navController?.navigate(R.id.navigation_football)
                }
                "open_match_center" -> {
                    // An empty value is turned into null by ifEmpty, so nothing is opened. Here
                    // the value is a match id, while the external variant below passes it as the
                    // contestant id.
                    if (valueFrom != null) valueFrom.ifEmpty { null }?.let { openMatchCenter("", it) }
                }
                "open_match_center_external" -> {
                    if (valueFrom != null) valueFrom.ifEmpty { null }?.let { openMatchCenter(it, "") }
                }
                "open_player" -> {
                    if (valueFrom != null) {
                        // openTeam(null) is called first, and the player profile is then started
                        // on top with "person_id".
                        openTeam(null)
                        val intentPlayer = Intent(this,ProfileActivity::class.java).apply {
                            putExtra("person_id", valueFrom)
                        }
                        startActivity(intentPlayer)
                    }
                }
                "open_retail_product" -> {
                    // The store tab is selected first, so leaving the product page returns to the
                    // store.
                    navController?.navigate(R.id.navigation_store)
                    if (valueFrom != null) openProductPage(valueFrom)
                }
                "open_retail_category" -> {
                    navController?.navigate(R.id.navigation_store)
                    if (valueFrom != null) openRetailCategory(valueFrom)
                }
                "open_store" -> {
                    navController?.navigate(R.id.navigation_store)
                }
                "open_news" -> {
                    if (valueFrom != null) openNewsCarousel(valueFrom)
                }
                "open_team" -> {
                    if (valueFrom != null) openTeam(valueFrom)
                }
                "open_url" -> {
                    if (valueFrom != null && valueFrom.startsWith("https")) {
                        UtmTracker(this).openLink(valueFrom)
                    }
                }
                "open_more" -> {
                    navController?.navigate(R.id.navigation_hammer)
                }
            }
        }
        liveVideoButton?.setOnClickListener(MenuClickListener(this, 6))

        // Values are delivered on a computation thread, not the main thread.
        appRepository?.progressState
            ?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.computation())
            ?.subscribe(
                SetProgressVisible(this),
                HideProgressOnError(this)
            )?.let { disposables.add(it) }


        // Per the import aliases, MultiClickListener here is
        // app.ui.handlers.DispatchingClickListener, DispatchingClickListener2 is
        // app.garbefen.MultiClickListener, and DispatchingClickListener3 is
        // app.ui.click.DispatchingClickListener.
        liveButton?.setOnClickListener(MultiClickListener(this, 3))

        val watcher = analyticsManager
        if (watcher != null) {
            // The channel is read under the watcher's monitor and observed on the main thread, so
            // the offline view changes on the UI thread.
            val connectionState = synchronized(watcher) {
                watcher.integerChannel
            }
            connectionState
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    SetOfflineViewVisible(this),
                    HideOfflineViewOnError(this)
                )?.let { disposables.add(it) }
        }

        // Handle app links
        val appLinkAction: String? = intent.action
        val appLinkData: Uri? = intent.data
        Log.d("AppLink","appLinkData: $appLinkData")
        Log.d("AppLink","appLinkAction: $appLinkAction")
        if (appLinkData != null) {
            // Case-sensitive exact match: the path "/video/live" opens the TV tab, but
            // "/video/live/" falls through to the later checks.
            val handled: Any? = if (appLinkData.path.equals("/video/live", false)) {
                openLiveTvTab()
            } else if (appLinkData.path?.contains("quiz-corner", false) == true) {
                val quizPath = appLinkData.path!!
                if (CachedRepository.instance == null) {
                    synchronized(CachedRepository::class.java) {
                        if (CachedRepository.instance == null) {
                            CachedRepository.instance = CachedRepository(this)
                        }
                        Unit
                    }
                }
                val repository = CachedRepository.instance
                if (repository != null) {
                    // The path is looked up in the quiz repository; the result goes to
                    // HandlePendingLink, and any error goes to ErrorIgnoringFunction.
                    val quizObservable = Observable.fromCallable { repository.fetchQuizUrl(quizPath) }
                    quizObservable.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                    quizObservable.subscribe(
                        HandlePendingLink(this),
                        ErrorIgnoringFunction
                    )
                }
                Unit
            } else if (appLinkData.path?.contains("link/product/", false) == true) {
                // The last path segment is the SKU, for example "/link/product/ABC123" gives
                // "ABC123". The link is dropped when isOnline() returns false.
                appLinkData.path?.substringAfterLast("/")?.let {
                    if(this@MainActivity.isOnline()){
                        openProductPage(it)
                    }
                }
            } else if (appLinkData.path?.contains("link/category/", false) == true) {
                appLinkData.path?.substringAfterLast("/")?.let {
                    if(this@MainActivity.isOnline()){
                        // Encoded with the standard padded encoder before it is opened; for
                        // example, the segment "shirts" becomes "c2hpcnRz".
                        val encoded:String = Base64.getEncoder().encodeToString(it.toByteArray())

                        openRetailCategory(encoded)
                    }
                }
            } else {
                Log.w("AppLink", "Unrecognized path: ${appLinkData.path}")
            }
            if (handled == null) {
                Log.w("AppLink", "No app link data found.")
            }
        } else {
            Log.w("AppLink", "No app link data found.")
        }

        // Requests consent information for a user who is not flagged as under the age of consent.
        val debugSettings = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false).build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Stored on ConsentStore so that other code can read the same consent information object.
        ConsentStore.consentInformation = consentInformation
        consentInformation.requestConsentInfoUpdate(
            this,
            debugSettings, ConsentUpdateListener(this, 24), ConsentErrorListener(22))

        val loginPromptHandler = LoginPromptHandler(this)
        val preferencesSP = getSharedPreferences("app_shared", 0)
        // "none" is the default for a missing key and means there is no stored configuration.
        // Malformed JSON makes Gson throw inside onCreate.
        var jsonDataString = preferencesSP.getString("AppConfigurationKey", "none")
        if (jsonDataString == "none") {
            jsonDataString = null
        }
        val configuration: AppConfiguration? = if (jsonDataString == null) {
            null
        } else {
            Gson().fromJson<AppConfiguration>(
                jsonDataString, object : TypeToken<AppConfiguration>() {}.type
            )
        }
        val loginPrompt = configuration?.login_prompt

        // Shows the login prompt dialog unless the user is logged in or the prompt was shown
        // within the last interval days. A missing interval means 30 days, and a negative interval
        // turns the prompt off. Example with interval 30: if the stored time is 10 days ago, now
        // minus 30 days is before it, so the dialog is skipped. If it is 40 days ago, the
        // timestamp is saved and the dialog is shown. With interval 0, the dialog shows on every
        // launch.
        fun showLoginPrompt() {
            val loginPrompt_: LoginPrompt? = loginPrompt

            var intervalIsMet = true
            // Epoch seconds, the unit in which the stored "dialog_login_prompt" value is compared
            // through DateUtils.fromEpochSeconds.
            val currentTimeSec = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() / 1000


            if (AuthSession.instance == null) {
                synchronized(AuthSession::class.java) {
                    if (AuthSession.instance == null) {
                        AuthSession.instance = AuthSession(this)
                    }
                    Unit
                }
            }
            if (AuthSession.instance?.isLoggedIn() == true) {
                // Logged-in users get no dialog, but their timestamp is still refreshed.
                loginPromptHandler.saveTimestamp()
            } else {
                val intervalLoginPrompt = loginPrompt_?.interval ?: 30L

                if (intervalLoginPrompt >= 0) {
                    val dialogLoginPromptTimestamp: Long? = preferencesSP.getLong("dialog_login_prompt", 0)

                    // A stored 0 means the prompt has never been recorded, so it is shown and the
                    // timestamp is saved.
                    if (dialogLoginPromptTimestamp != 0L) {
                        // the prompt is skipped while it was shown within the last interval days
                        if (DateUtils.fromEpochSeconds(currentTimeSec).minusDays(intervalLoginPrompt)
                                .isBefore(DateUtils.fromEpochSeconds(dialogLoginPromptTimestamp!!))) {
                            intervalIsMet = false
                        } else {
                            loginPromptHandler.saveTimestamp()
                        }
                    } else {
                        loginPromptHandler.saveTimestamp()
                    }

                    when (intervalIsMet) {
                        true -> {
                            val heading = loginPrompt_?.heading
                            val detail = loginPrompt_?.detail

                            val view = LayoutInflater.from(this)
                                .inflate(R.layout.layout_dialog_login_prompt, null, false)

                            // Each required child is looked up in turn, and id always holds the
                            // one being checked. If any is missing, control skips to the throw
                            // below, which names that id. When all are found, the dialog is shown
                            // and the function returns before the throw.
                            var id = R.id.close
                            val buttonClose: ImageView? = ViewBindings.findChildViewById(view, id)
                            if (buttonClose != null) {
                                id = R.id.closeButtonContainer
                                val containerButtonClose: RelativeLayout? =
                                    ViewBindings.findChildViewById(view, id)
                                if (containerButtonClose != null) {
                                    id = R.id.container_button_login
                                    val containerButtonLogin: RelativeLayout? =
                                        ViewBindings.findChildViewById(view, id)
                                    if (containerButtonLogin != null) {
                                        id = R.id.container_button_register
                                        val containerButtonRegister: RelativeLayout? =
                                            ViewBindings.findChildViewById(view, id)
                                        if (containerButtonRegister != null) {
                                            id = R.id.container_buttons
                                            val containerButtons: LinearLayout? =
                                                ViewBindings.findChildViewById(view, id)
                                            if (containerButtons != null) {
                                                id = R.id.container_content
                                                val containerContent: RelativeLayout? =
                                                    ViewBindings.findChildViewById(view, id)
                                                if (containerContent != null) {
                                                    id = R.id.container_progress_bar
                                                    val containerProgressBar: RelativeLayout? =
                                                        ViewBindings.findChildViewById(view, id)
                                                    if (containerProgressBar != null) {
                                                        id = R.id.crest
                                                        val navigationIconMainImage: ImageView? =
                                                            ViewBindings.findChildViewById(view, id)
                                                        if (navigationIconMainImage != null) {
                                                            id = R.id.login_prompt_background
                                                            val main_bg_iv: CcImageView? =
                                                                ViewBindings.findChildViewById(view, id)
                                                            if (main_bg_iv != null) {
                                                                id = R.id.login_prompt_description
                                                                val labelDescription: LabelView? =
                                                                    ViewBindings.findChildViewById(view, id)
                                                                if (labelDescription != null) {
                                                                    id = R.id.login_prompt_title
                                                                    val labelTitle: LabelView? =
                                                                        ViewBindings.findChildViewById(view, id)
                                                                    if (labelTitle != null) {
                                                                        id = R.id.view_bottom
                                                                        val viewBottom: View? =
                                                                            ViewBindings.findChildViewById(view, id)
                                                                        if (viewBottom != null) {
                                                                            // The inflated root is cast to RelativeLayout, so
                                                                            // the layout's root must be a RelativeLayout or the
                                                                            // cast throws.
                                                                            val dialog = AlertDialog.Builder(
                                                                                this@MainActivity
                                                                            )
                                                                                .setView(
                                                                                    view as RelativeLayout
                                                                                )
                                                                                .create()
                                                                            dialog.show()
                                                                            // Set after show; a null heading or detail keeps the
                                                                            // text from the layout.
                                                                            if (heading != null) labelTitle.text =
                                                                                heading
                                                                            if (detail != null) labelDescription.text =
                                                                                detail
                                                                            // Register, login and close each get a listener that
                                                                            // holds the dialog, together with the prompt handler
                                                                            // for register and login.
                                                                            containerButtonRegister.setOnClickListener(
                                                                                DispatchingClickListener2(
                                                                                    5,
                                                                                    loginPromptHandler,
                                                                                    dialog
                                                                                )
                                                                            )
                                                                            containerButtonLogin.setOnClickListener(
                                                                                DispatchingClickListener3(
                                                                                    2,
                                                                                    loginPromptHandler,
                                                                                    dialog
                                                                                )
                                                                            )
                                                                            containerButtonClose.setOnClickListener(ClickDispatcher(dialog,
                                                                                5
                                                                            ))
                                                                            return
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            val resourceName = view.resources.getResourceName(id)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                        false -> {}
                    }
                }
            }
        }

        // No prompt is attempted when there is no stored configuration or it has no login_prompt.
        if (loginPrompt != null) showLoginPrompt()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Settings returns true at once: apply is inline, so the return inside it leaves this method.
     * The other handled items still fall through to the super call, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            R.id.action_settings -> startActivity(Intent(this,SettingsActivity::class.java))
                    .apply {
                        return true
                    }
            R.id.action_leaderboard -> {
                val s = "https://tickets.example/club";
                // The link is opened through UtmTracker and then recorded with AnalyticsManager.
                UtmTracker(this).openLink(s)
                AnalyticsManager.trackLinkOpened(s)
            }
            R.id.action_cart -> startActivity(Intent(this, ShopCartActivity::class.java))
            R.id.action_store -> {
                val s = "https://store.example";
                UtmTracker(this).openLink(s)
                AnalyticsManager.trackLinkOpened(s)
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Hidden here so that onResume can decide again from the current configuration.
        snowAnimation?.visibility= View.GONE
        snowAnimation?.apply {
            pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // The configuration is read again on each resume, so a configuration stored while the app
        // was away applies on the next return.
        val preferences = getSharedPreferences("app_shared", 0)
        var jsonString = preferences.getString("AppConfigurationKey", "none")
        if (jsonString == "none") {
            jsonString = null
        }

        val configuration: AppConfiguration? = if (jsonString != null) {
            Gson().fromJson<AppConfiguration>(
                jsonString, object : TypeToken<AppConfiguration>() {}.type
            )
        } else {
            null
        }
        // A missing configuration, themes, christmas or snow value counts as false.
        val snow = configuration?.themes?.christmas?.snow ?: false

        if (snow) {
            snowAnimation?.visibility = View.VISIBLE
            snowAnimation?.apply {
                playAnimation()
            }
        } else {
            snowAnimation?.visibility = View.GONE
            snowAnimation?.apply {
                pauseAnimation()
            }
        }
    }
    override fun onDestroy() {
        // clear disposes the progress and offline subscriptions before the activity is torn down.
        disposables.clear()
        super.onDestroy()
    }

    companion object{
        const val defaultIndex=0
    }
}
