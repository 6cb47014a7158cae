/*
 * Runs the match centre screen for one match. It reads the contestant and match ids from the
 * launching intent, gets the contestant's MatchViewModel from a lazily created shared
 * FixtureCache, and resolves the match id, falling back to a repository lookup by fensatro id.
 * onCreate then binds the match header, sizes and fills a tabbed ViewPager through
 * GarremexPagerAdapter, attaches header layout and app bar offset listeners, and subscribes to the
 * match's subject when the repository holds one. The subscription lives in disposables until
 * onDestroy, and the EventBus registration spans onStart to onStop. onResume reports a screen view
 * to whichever analytics backends the flags enable.
 */
package de.galvovio.west_ham_united.ui.match_centre

import app.analytics.AnalyticsConfig
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.navigation.ClubNavigator as NavigationHeaderActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import app.commentary.CommentaryListFragment
import de.galvovio.west_ham_united.R
import app.disposable.DisposableBag
import events.MatchEvent
import app.feed3.ConsumerDelegate2
import app.feed3.FixtureCache
import app.feed3.MatchViewModel
import java.util.Objects
import mainthread.MainScheduler
import app.garremex.AppBarOffsetListener
import functions.Actions
import app.garremex.IgnoreErrorHandler
import app.garremex.MatchSelectionHandler
import app.garremex.GarremexPagerAdapter
import app.garremex.PreDrawLayoutListener
import elrivia.MatchViewBinder
import app.rx.ConsumerObserver
import org.greenrobot.eventbus.ThreadMode
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import rxschedulers.BackgroundSchedulers
import app.firebase.AnalyticsHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GarremexActivity : NavigationHeaderActivity(),
    CommentaryListFragment.CommentaryInteractionListener {
    val disposables: DisposableBag = DisposableBag()
    var appBar: AppBarLayout? = null

    var crestAwayImage: ImageView? = null
    var containerHeaderInternal: View? = null
    var containerHeader: View? = null
    var containerTopInner: View? = null
    var containerMatchHeader: View? = null
    var containerCrestHome: View? = null
    var containerCrestAway: View? = null
    var containerContent: View? = null
    var containerLogo: View? = null
    var containerScore: View? = null
    var tabs: View? = null
    var constraintLayout: View? = null
    /**
     * matchId, contestantId and fensatroMatchId default to "" and stay "" when the intent lacks
     * them. Those empty strings then flow on to the cache key, the pager adapter and analytics.
     */
    var matchId: String = ""
    var contestantId: String = ""
    var fensatroMatchId: String = ""
    lateinit var viewPager: ViewPager
    var matchHeaderController: MatchViewBinder? = null
    /**
     * Set to this in onCreate and passed as the context for a newly created FixtureCache.
     */
    var activity: GarremexActivity? = null
    var wauBackgroundHammers: View? = null
    var viewButtonsCtaContainer: View? = null
    var containerCtaButtons: View? = null
    var matchDataSource: MatchViewModel? = null
    var crestHomeImage: ImageView? = null
    /**
     * These header sizing fields start at 0 and are not written by this class's own methods.
     */
    var headerHeightStart = 0f
    var headerHeightEnd = 0f
    var logoScaleStart = 0f
    var logoScaleEnd = 0f
    var crestScale = 0f
    var scrollRange = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_match_center)
        setSupportActionBar(findViewById(R.id.toolbar))

        activity = this
        val actionBar = supportActionBar
        // requireNonNull throws NullPointerException when no support action bar was set, before
        // any of the !! calls below run.
        Objects.requireNonNull(actionBar)
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        supportActionBar!!.title = "Match Centre"
        contestantId = intent.getStringExtra("fensatro_contestant_id") ?: ""

        // Lazily create the shared fixture cache
        val cacheContext = activity
        // Double-checked creation. The outer test skips the lock once an instance exists. The
        // inner test stops a thread that waited on the lock from replacing the instance another
        // thread just made.
        if (FixtureCache.instance == null) {
            synchronized(FixtureCache::class.java) {
                if (FixtureCache.instance == null) {
                    FixtureCache.instance = FixtureCache(cacheContext)
                }
            }
        }
        val fixtureCache = FixtureCache.instance
        // Keyed by contestantId, which may be "". matchDataSource stays null when the cache or its
        // result is null, and each later use guards against that.
        matchDataSource = fixtureCache?.getCache(contestantId)

        matchHeaderController = MatchViewBinder(this)

        var matchIdIntent = intent.getStringExtra("match_id")
        if (matchIdIntent == null) {
            matchIdIntent = ""
        }

        fensatroMatchId = intent.getStringExtra("fensatro_match_id") ?: ""

        // A non-empty match_id wins. Only when it is missing or empty is the fensatro id resolved
        // through the repository, and matchId stays "" if that fails too.
        val hasMatchId = matchIdIntent.isNotEmpty()
        // For example, with match_id absent and fensatro_match_id "f1", matchId becomes what
        // findMatchIdByFensatroId("f1") returns. It becomes "" if there is no data source or the
        // lookup yields null.
        if (hasMatchId) {
            matchId = matchIdIntent
        } else {
            var fensatroMatchIdIntent = intent.getStringExtra("fensatro_match_id")
            if (fensatroMatchIdIntent == null) {
                fensatroMatchIdIntent = ""
            }
            matchId = matchDataSource?.repository?.findMatchIdByFensatroId(fensatroMatchIdIntent) ?: ""
        }

        viewPager = findViewById(R.id.view_pager)
        val tabLayout: TabLayout = findViewById(R.id.tabs)
        tabLayout.setupWithViewPager(viewPager)

        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // update the height of the view pager based on the screen height
        val layoutParams = viewPager.layoutParams
        // The pager fills the screen minus the collapsed header height. With heightPixels 2000 and
        // a minimum header of 300.5px, toInt truncates the header to 300, so the pager height is
        // 1700.
        layoutParams.height = screenHeight - resources.getDimension(R.dimen.match_center_min_header_height).toInt()
        viewPager.layoutParams = layoutParams

        constraintLayout = findViewById(R.id.constraintLayout)
        findViewById<View>(R.id.iw_chevron).visibility = View.GONE
        appBar = findViewById<View>(R.id.appbar) as AppBarLayout
        containerHeaderInternal = findViewById(R.id.container_header_internal)
        crestHomeImage = findViewById<View>(R.id.iw_crest_home) as ImageView
        crestAwayImage = findViewById<View>(R.id.iw_crest_away) as ImageView
        val logoView = findViewById<View>(R.id.iw_logo) as ImageView
        containerLogo = findViewById(R.id.container_logo)
        containerTopInner = findViewById(R.id.container_top_inner)
        containerMatchHeader = findViewById(R.id.container_match_header)
        containerContent = findViewById(R.id.container_content)
        containerHeader = findViewById(R.id.container_header)
        containerCrestHome = findViewById(R.id.container_iw_crest_home)
        containerCrestAway = findViewById(R.id.container_iw_crest_away)
        tabs = findViewById(R.id.tabs)
        containerScore = findViewById(R.id.container_score)
        val labelViewDate = findViewById<View>(R.id.lv_date) as LabelView
        val labelViewVenue = findViewById<View>(R.id.lv_venue) as LabelView

        // !! throws if container_match_header is missing, and the three views are searched only
        // inside that container.
        wauBackgroundHammers = containerMatchHeader!!.findViewById(R.id.wau_background_hammers)
        viewButtonsCtaContainer = containerMatchHeader!!.findViewById(R.id.view_buttons_cta_container)
        containerCtaButtons = containerMatchHeader!!.findViewById(R.id.container_cta_buttons)

        // The listener holds this activity and runs before the away crest's view tree is drawn.
        val garreMexMatchHeaderTreeObserver = crestAwayImage?.viewTreeObserver
        garreMexMatchHeaderTreeObserver?.addOnPreDrawListener(PreDrawLayoutListener(this))

        val listenerToUpdateOffset = AppBarOffsetListener(this, 0)
        appBar?.addOnOffsetChangedListener(listenerToUpdateOffset)


        // match is null when there is no data source or no cached match for matchId, and both the
        // header binder and the placeholder sizing receive that null. constraintLayout!! throws if
        // the layout has no view with that id.
        val match = matchDataSource?.getMatch(matchId)
        if (matchHeaderController != null) {
            matchHeaderController!!.bindMatchHeader(constraintLayout!!, match)
        }
        if (matchHeaderController != null) {
            MatchViewBinder.adjustPlaceholderHeights(match,constraintLayout!!, this)
        }
        // coverage is null unless both match and its matchInfo are present. The adapter receives
        // it alongside the three ids.
        val coverage = match?.matchInfo?.coverage

        val adapter = GarremexPagerAdapter(
            this,
            matchId,
            fensatroMatchId,
            contestantId,
            coverage,
            supportFragmentManager
        )
        viewPager.adapter = adapter

        var observer: ConsumerObserver<Match>? = null
        val dataSource = matchDataSource
        if (dataSource != null) {
            val currentMatchId = matchId
            val repository = dataSource.repository
            // The subject map is read while holding repository.lock, so the read is serialized
            // with any code that changes the map under the same lock.
            val matchSubject = synchronized(repository.lock) {
                repository.matchSubjects[currentMatchId]
            }
            // Without a subject for matchId nothing is subscribed, observer stays null and the bag
            // receives nothing.
            if (matchSubject != null) {
                // The subject is given the background scheduler and then the main-thread
                // scheduler, and observer is attached to the result. Its value consumer wraps a
                // MatchSelectionHandler that holds this activity.
                val scheduledMatch = matchSubject.p(BackgroundSchedulers.background).l(MainScheduler.mainThread())
                observer = ConsumerObserver(
                    ConsumerDelegate2(14, MatchSelectionHandler(this)),
                    androidx.paging.a_2(19, IgnoreErrorHandler),
                    Actions.empty
                )
                scheduledMatch.c(observer)
            }
        }
        // Added to the bag so that disposables.clear() in onDestroy ends this subscription.
        observer?.let { disposables.add(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(matchEvent: MatchEvent?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button finishes the activity, but the item is still passed to super and
        // super's result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val analyticsFlags = AnalyticsConfig.flags
        val eventId = androidx.collection.b_2.b("toString(...)")
        val eventName = "screens_view_match_centre"

        // The two flags are checked independently, so a view can be reported to both backends, to
        // one, or to neither.
        if (analyticsFlags.ccaEnabled) {
            val ccaEventData = CcaEventData().apply {
                androidx.collection.a_2.f(this, "screens",
                    "match_centre",
                    "view")

                // identifier1 carries the fensatro id and identifier2 the resolved match id;
                // either can be "" when the intent gave none.
                fensatroMatchId?.let { identifier1 = it }
                matchId?.let { identifier2 = it }
            }
            reportEvent(eventId, ccaEventData)
        }
        if (analyticsFlags.firebaseEnabled) {
            val parameterBundle = Bundle().apply {
                // Only the fensatro id goes to Firebase, under the "Match ID" key, and logEvent is
                // skipped when no Firebase instance is held.
                fensatroMatchId?.let { putString("Match ID", it) }
            }
            AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, parameterBundle)
        }
    }

    public override fun onStart() {
        super.onStart()
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps repeated onStart calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    public override fun onStop() {
        super.onStop()

        // Because the activity unregisters in onStop, events posted while it is stopped are not
        // delivered to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        // The match subscription made in onCreate ends here.
        disposables.clear()
        super.onDestroy()
    }
}
