/*
 * Runs the lineup prediction screen for a single match, found by the "legacy_id" intent extra.
 * onCreate resolves the match from the FixtureCache singleton and the LineupPresenter from the
 * MatchChatStore singleton, then sets up the pager. It then calls init(), which subscribes views
 * to the presenter's streams. Each stream is subscribed on the background scheduler and observed
 * on the main scheduler. The subscriptions are added to predictionHelper.disposables, which
 * onDestroy clears. The "cancel" and "save" actions go through actionListener, where save submits
 * an 11-player lineup either through an auth-token request or straight through the prediction
 * repository.
 */
package de.galvovio.west_ham_united.ui.lineupPredictor

import app.firebase.AnalyticsHolder
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import app.ui.timer.TimerActivity
import app.ui.clicks.ClickDispatcher
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import de.galvovio.west_ham_united.R
import app.device2.DeviceInfo2
import functions.Actions
import lineup.LineupPredictionCallback
import app.feed3.AuthTokenFetchHandler
import app.feed3.CompleteRunnable
import app.feed3.ConsumerDelegate
import app.feed3.ErrorCallbackInvoker
import app.feed3.ErrorNotifier2
import app.feed3.FixtureCache
import app.feed3.FunctionConsumer
import app.feed3.IgnoringEventListener
import app.feed3.LineupDataConsumer
import app.feed3.LineupPresenter
import app.feed3.MatchChatStore
import app.feed3.MatchViewModel as MatchStore
import app.rx.ConsumerObserver
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import app.pager.LineupPredictorPager as PageNavigator
import app.pager.TabPagerAdapter
import app.ui.GridColumnUpdater
import app.ui.MatchHeaderBinder as LineupViewHelper
import app.ui.ThrowableDiscard
import app.ui.ThrowableSink
import app.ui.ToggleColorHandler
import app.scheduler.WorkSchedulers
import app.analytics.AnalyticsConfig
import mainthread.MainScheduler as UiSchedulers
import storage.CartStorage

/**
 * The activity also acts as the page navigator for the fragments in its pager.
 */
class LineupPredictionActivity : TimerActivity(), PageNavigator {
    /**
     * A lateinit property: it is assigned in onCreate before init() runs, and reading it any
     * earlier throws.
     */
    lateinit var card: View
    @JvmField var handler: Handler? = null
    @JvmField var legacyId : String =""
    var match : Match? = null
    var matchStore : MatchStore? = null
    /**
     * Obtained from MatchChatStore in onCreate; the save action reads the lineup, user id, match
     * and repositories from it.
     */
    @JvmField var predictionState: LineupPresenter? = null
    var viewPager: ViewPager? = null
    var pagerAdapter: TabPagerAdapter? = null
    var predictionHelper: LineupViewHelper? = null
    var progressBar: View? = null
    /**
     * The setter is renamed on the JVM because the explicit setBackground(View?) below would
     * otherwise have the same JVM signature as the generated property setter.
     */
    @set:JvmName("assignBackground") var background: View? = null

    /**
     * Must be called after card, match and predictionHelper are assigned; every subscription it
     * creates is registered with predictionHelper.disposables so that onDestroy can release it.
     */
    @SuppressLint("CheckResult")
    fun init() {
        progressBar = findViewById<View>(R.id.container_progress_bar)
        background = findViewById<View>( R.id.background)

        if( background != null) {
            // The delayed runnable is posted only when the layout has a background view, and it
            // runs 500 ms later.
            background!!.postDelayed(androidx.media3.exoplayer.ima.c(this, 12), 500)
        }

        if (predictionHelper != null) {
            LineupViewHelper.bindMatchInfo(card, match)
            predictionHelper!!.bindCrests(card, match)
        }

        // NEXT AND SAVE BUTTONS
        if(predictionHelper != null) {
            // Despite its name, btnNext is the cancel container; its clicks go through
            // actionListener.
            val btnNext: View = card.findViewById<View>(R.id.container_button_cancel)
            val btnSave: View = card.findViewById<View>(R.id.container_button_Next_Save)
            val lvSaveNext: LabelView = card.findViewById<View>(R.id.lv_button_next_save_label) as LabelView
            lvSaveNext.setTextColor(predictionHelper!!.tertiaryLabelColorAlt)

            // This presenter comes from the helper's repository rather than from predictionState,
            // so it can differ from the one the save action uses.
            val prediction: LineupPresenter? =
                if (predictionHelper!!.repository != null) predictionHelper!!.repository!!.getChatForMatch(
                    predictionHelper!!.context,
                    match
                ) else null
            val v = prediction?.canSubmitData

            btnNext.setOnClickListener(ClickDispatcher(actionListener, 13))
            val viewConsumer: ConsumerObserver<*>?
            if( prediction != null && v != null) {
                val observer = ConsumerObserver<Int>(
                    androidx.paging.c(22,
                        ToggleColorHandler(lvSaveNext, predictionHelper!!, btnSave, actionListener) as (Any?) -> Any?
                    )
                    , ConsumerDelegate(21, ThrowableDiscard)
                    , Actions.empty)
                v.p(WorkSchedulers.background)
                    .l(UiSchedulers.main())
                    .c(observer)
                viewConsumer = observer
            } else {
                viewConsumer = null
            }
            // This save-button observer is added to predictionHelper.disposables.
            if( viewConsumer != null) predictionHelper!!.disposables.c(viewConsumer)
        }

        // TEAM COUNTER
        val lvCounter = findViewById<LabelView>(R.id.lv_lineup_counter)
        val lvFormation = findViewById<LabelView>(R.id.lv_formation_pred)

        if(this.predictionState != null) {
            // Each emitted lineup size is shown against 11; for example, 7 becomes "7/11". Errors
            // go to an empty handler.
            val lineupSizeData = this.predictionState!!.lineupSizeData
            if (lineupSizeData != null) {
                lineupSizeData
                    .p(WorkSchedulers.background)
                    .l(UiSchedulers.main())
                    .c(ConsumerObserver<Int>(
                        ConsumerDelegate(13,
                            { v: Any? ->
                                val text = if (predictionHelper == null) null else "$v/11"
                                lvCounter.setText(text)
                            })
                        ,androidx.paging.a_2(17,
                            { _: Any? ->
                            })
                        , Actions.empty).also { predictionHelper?.disposables?.c(it) })
            }
        }

        // FORMATION
        if(this.predictionState != null) {
            // Although the property is called userIdData, its values are treated as a formation:
            // each one is turned into a string and formatted as formation digits for lvFormation.
            val formationData = this.predictionState!!.userIdData
            if (formationData != null) {
                formationData
                    .p(WorkSchedulers.background)
                    .l(UiSchedulers.main())
                    .c(ConsumerObserver<String>(
                    androidx.paging.b_2(24
                        ,{ formation: Any? ->
                            val viewFormation = if( predictionHelper != null) LineupViewHelper.formatFormationDigits(formation.toString()) else null
                            lvFormation.setText(viewFormation)
                        }
                    )
                    ,androidx.paging.c(18,{ _: Any? -> })
                    ,Actions.empty).also { predictionHelper?.disposables?.c(it) })
            }
        }

        //UPDATE GRID
        val topRow = findViewById<RelativeLayout>( R.id.container_in)
        if( predictionHelper != null) {
            val lineupPresenter = if( predictionHelper!!.repository != null) predictionHelper!!.repository!!.getChatForMatch(
                predictionHelper!!.context,
                match) else null
            if (lineupPresenter != null) {
                // This second subscription to lineupSizeData passes every size to
                // GridColumnUpdater along with the container_in row, so the grid layout follows
                // how many players are picked.
                val lineupSizeData = lineupPresenter.lineupSizeData
                if (lineupSizeData != null) {
                    lineupSizeData
                        .p(WorkSchedulers.background)
                        .l(UiSchedulers.main())
                        .c(ConsumerObserver<Int>(
                            androidx.paging.d_2(18, GridColumnUpdater(predictionHelper!!, topRow) as (Any?) -> Any?)
                            ,ConsumerDelegate(19, ThrowableSink)
                            , Actions.empty).also { predictionHelper?.disposables?.c(it) })
                }
            }
        }
    }

    /**
     * Initialised when the activity is constructed, so it already exists when init() passes it to
     * the click and save-button handlers.
     */
    val actionListener: OnActionListener = object : OnActionListener {
        override fun onAction(action: String?) {
            val activity = this@LineupPredictionActivity
            if ("cancel" == action) {
                activity.finish()
            } else if ("save" == action) {
                // The keyboard is hidden and the progress bar is shown before any checks run, so
                // every outcome depends on lineupPredictionCallback to report the result.
                DeviceInfo2.hideKeyboard(activity)
                if (activity.predictionHelper != null) {
                    activity.progressBar?.visibility = View.VISIBLE
                }
                val presenter = activity.predictionState
                if (presenter != null) {
                    val lineupPredictionCallback = LineupPredictionCallback(activity)
                    // This flag ensures onError fires exactly once when the data, prediction or
                    // lineup is missing. Once a lineup is present, the size check has already
                    // handled the outcome, so the flag is set to true.
                    var syncDataHasBeenSubmitted = false
                    val data = presenter.lineupPrediction
                    if (null != data) {
                        val prediction = data.prediction
                        if (null != prediction) {
                            val lineup = prediction.lineup
                            if (null != lineup) {
                                val size = lineup.size
                                // Only a complete lineup of exactly 11 players is submitted; for
                                // example, 10 players goes straight to onError.
                                if (size == 11) {
                                    val userId = presenter.userId
                                    val observer = IgnoringEventListener()
                                    val legacyId = presenter.match?.matchInfo?.legacyId
                                    // Without a match legacy id there is nothing to submit
                                    // against, so the callback reports an error.
                                    if (null == legacyId) {
                                        lineupPredictionCallback.onError()
                                    } else {
                                        val context = presenter.context
                                        var ccId = CartStorage.getString(context,  "user_id")
                                        var uuid = CartStorage.getString(context,  "user_uuid")
                                        // "none_1@" marks a missing value; a stored user id takes precedence over the uuid
                                        if ("none_1@" == ccId) {
                                            if ("none_1@" == uuid) {
                                                ccId = ""
                                                CartStorage.putString(context, "user_uuid", "")
                                                uuid = ccId
                                            }
                                        } else {
                                            uuid = ccId
                                        }

                                        val firebaseRepository = presenter.sessionManager
                                        // An authenticated session requests a token first, and
                                        // AuthTokenFetchHandler then receives everything it needs
                                        // to submit. Unlike the repository path below, this chain
                                        // adds no main-scheduler step.
                                        if (firebaseRepository != null && firebaseRepository.isAuthenticated()) {
                                            firebaseRepository.requestToken().p(WorkSchedulers.background)
                                                .c(ConsumerObserver(androidx.paging.b_2(7,
                                                    AuthTokenFetchHandler(presenter,  legacyId, uuid, lineup, userId, observer, lineupPredictionCallback)
                                                )
                                                    ,androidx.paging.c(7, ErrorCallbackInvoker(lineupPredictionCallback) as (Any?) -> Any?)
                                                ,Actions.empty))
                                        } else {
                                            val sessionManager = presenter.predictionRepository
                                            if( sessionManager != null) {
                                                // The same uuid is passed for two parameters, with
                                                // an empty string after them. Player entries are
                                                // converted to strings, and success, error and
                                                // completion each go to a handler that reports back
                                                // through the callback.
                                                sessionManager.submitLineupPrediction( legacyId,
                                                    uuid, uuid, "", lineup.map { it.toString() }, userId,
                                                    observer
                                                )
                                                    .p(WorkSchedulers.background)
                                                    .l(UiSchedulers.main())
                                                    .c(
                                                        ConsumerObserver
                                                        (ConsumerDelegate(6,
                                                            LineupDataConsumer(
                                                                presenter,
                                                                lineupPredictionCallback
                                                            )
                                                        )
                                                            , FunctionConsumer(6,
                                                                ErrorNotifier2(lineupPredictionCallback)
                                                            )
                                                            ,CompleteRunnable(
                                                                presenter, lineupPredictionCallback, 0
                                                            )
                                                        )
                                                    )
                                            }
                                        }
                                    }
                                } else {
                                    lineupPredictionCallback.onError()
                                }
                                syncDataHasBeenSubmitted = true
                            }
                        }
                    }
                    if (!syncDataHasBeenSubmitted) {
                        lineupPredictionCallback.onError()
                    }
                }
            }
        }
    }

    override fun goToNextPage() {
        if (viewPager != null) {
            // For example, from page 0 the pager moves to page 1, but from page 1 the computed
            // page 2 is rejected.
            val nextPage = viewPager!!.currentItem + 1

            // Only the first two pages can be reached
            if (pagerAdapter != null && nextPage < 2) {
                viewPager?.currentItem = nextPage
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lineup_prediction)
        // The Handler is created on the main thread, where onCreate runs, so it is tied to that
        // thread's looper.
        this.handler = Handler()

        legacyId = getIntent().getStringExtra("legacy_id") ?: ""

        // Initialize match info
        if (FixtureCache.instance == null) {
            // Double-checked locking ensures only one FixtureCache is created, even if several
            // callers find the instance null at the same moment.
            synchronized(FixtureCache::class.java) {
                if (FixtureCache.instance == null) {
                    FixtureCache.instance = FixtureCache(this)
                }
            }
        }
        this.matchStore = FixtureCache.instance?.getMainCache()
        // The match may be null if no cached match has this legacy id; later lookups and views
        // then receive null.
        this.match = matchStore?.findMatch(legacyId)

        // Initialize state controller
        if (MatchChatStore.instance == null) {
            synchronized(MatchChatStore::class.java) {
                if (MatchChatStore.instance == null) {
                    MatchChatStore.instance = MatchChatStore(this)
                }
            }
        }
        // The match must be resolved before this call, because the presenter is looked up for that
        // match.
        this.predictionState = MatchChatStore.instance?.getChatForMatch(this, match)
        predictionHelper = LineupViewHelper(  this)
        card = findViewById<View>(R.id.card)

        // Prepare to initialize a view pager with custom indicator
        val indicator = findViewById<IndefinitePagerIndicator>( R.id.pager_indicator)

        // Set up the ViewPager with the sections adapter.
        val fm = supportFragmentManager

        // Create an adapter that knows which fragment should be shown on each page
        pagerAdapter = TabPagerAdapter(  this, fm, legacyId )

        viewPager = findViewById<ViewPager>( R.id.view_pager)
        viewPager?.adapter = pagerAdapter

        // The indicator is linked to the pager and registered as its page-change listener; it
        // starts at the pager's current item, or DEFAULT_INDEX if there is no pager.
        indicator.e()
        indicator.b = viewPager
        viewPager?.addOnPageChangeListener(indicator)
        indicator.I = if( viewPager != null) viewPager!!.currentItem else DEFAULT_INDEX

        // Called last, because init() needs card, predictionHelper, predictionState and match, all
        // of which are assigned above.
        init()
    }

    override fun onResume() {
        super.onResume()
        // The match is looked up again on every resume, so the field reflects the cache at that
        // time.
        match = matchStore?.findMatch(legacyId)
        val analyticsFlags = AnalyticsConfig.flags
        val matchId = legacyId
        val screenEntry = "lineup_predictor"
        val screenId = androidx.collection.b_2.b("toString(...)")
        // Each analytics backend reports the screen view only when its flag is enabled, and both
        // use the intent's legacy id as the match id.
        if( analyticsFlags.ccaEnabled) {
            val eventData = CcaEventData()
            androidx.collection.a_2.f(eventData, "screens", screenEntry, "view")
            eventData.identifier3 = matchId
            this.reportEvent(screenId, eventData)
        }
        if( analyticsFlags.firebaseEnabled) {
            val eventName = "screens_view_" + screenEntry
            val bundle = Bundle()
            bundle.putString("Match ID", matchId)
            AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, bundle)
        }
    }

    override fun onDestroy() {
        // Clearing the container releases the subscriptions that init() added, before the activity
        // finishes being destroyed.
        predictionHelper?.disposables?.clear()
        super.onDestroy()
    }

    fun setBackground(bg: View?) {
        background = bg
    }

    /**
     * Receives action strings; the implementation above handles only "cancel" and "save" and
     * ignores any other value.
     */
    interface OnActionListener {
        fun onAction(s: String?)
    }

    interface PersonSelectListener {
        fun onPersonSelected(p: Person)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
