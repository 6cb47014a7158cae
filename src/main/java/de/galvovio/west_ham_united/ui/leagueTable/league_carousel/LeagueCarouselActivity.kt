/*
 * Shows a paged carousel of league tables for one tournament, with a toolbar title that follows
 * the selected page. onCreate checks and binds the layout, sets up the action bar and the page
 * indicator, and reads the tournament id from the launching intent. Each onResume reports a screen
 * view, registers the page callback and reloads the tables, while onPause unregisters the callback
 * and removes the table subscription, so the two must stay paired. Loaded tables are kept in
 * tournamentTables, which the page callback reads by position, and currentPage carries the
 * selected page across reloads.
 */
package de.galvovio.west_ham_united.ui.leagueTable.league_carousel

import app.ui.actions.ViewClickDispatcher
import app.analytics.AnalyticsConfig
import analytics.AnalyticsFlags
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import cache.TournamentCalendarFilter
import app.cache.TournamentCalendarMapper
import app.cache.TournamentErrorLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import databinding.ActivityLeagueCarouselBinding
import de.galvovio.west_ham_united.R
import app.disposable.DisposableBag
import app.rx.functions.RxFunctions
import app.league.CalendarListMapper
import mainthread.MainScheduler
import app.common.model.KeyValueOrder
import app.rx.ConsumerObserver
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import pager.TournamentPagerAdapter
import app.analytics.ReportingActivity
import app.scheduling.Schedulers
import app.feed3.ClubSettings as FensatroSettings
import app.firebase.AnalyticsHolder

class LeagueCarouselActivity : ReportingActivity() {

  /**
   * Assigned only when every view lookup in onCreate succeeds; otherwise onCreate throws, so the
   * other methods rely on it being set.
   */
  private lateinit var binding: ActivityLeagueCarouselBinding
  /**
   * Set in onCreate; while it is null, loadTournamentTables builds no stream.
   */
  private var dataManager: FensatroSettings? = null
  /**
   * Passed to each new pager adapter and used in onCreate for the button alpha: false, the
   * default, gives 0.5f.
   */
  var showAllTables: Boolean = false
  /**
   * Written by the page callback and applied again after each reload, so a resume reopens the same
   * table instead of the first one.
   */
  private var currentPage: Int = DEFAULT_POSITION
  private var tablesSubscription: ConsumerObserver<Unit>? = null
  /**
   * A null id means every loaded table is shown; otherwise only tables whose key equals it.
   */
  private var tournamentId: String? = ""
  /**
   * Replaced on every load; the page callback indexes it by position, so it must match the adapter
   * that is set together with it.
   */
  private var tournamentTables: List<KeyValueOrder> = emptyList()

  private val disposables = DisposableBag()
  /**
   * Registered in onResume and unregistered in onPause.
   */
  private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      // A table with a null value gets the same default title that onCreate sets at start.
      val tableName: String = tournamentTables[position].value ?: "League Table"
      supportActionBar!!.title = tableName
      // Kept so the next load in loadTournamentTables restores this page.
      currentPage = position
      super.onPageSelected(position)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Inflated without a parent; the root is cast to RelativeLayout once every child is found.
    val view: View = layoutInflater.inflate(R.layout.activity_league_carousel, null, false)

    // Every view of the layout must be present; the id of the first missing one is reported
    var missingId = R.id.container_bt
    val containerBt = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_bt)
    if (containerBt != null) {
      missingId = R.id.container_no_content
      val containerNoContent = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_no_content)
      if (containerNoContent != null) {
        missingId = R.id.container_toolbar
        // container_toolbar, img and lv_bt_text are only checked for presence and are not kept in
        // the binding.
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_toolbar) != null) {
          missingId = R.id.img
          if (ViewBindings.findChildViewById<ImageView>(view, R.id.img) != null) {
            missingId = R.id.lv_bt_text
            if (ViewBindings.findChildViewById<LabelView>(view, R.id.lv_bt_text) != null) {
              missingId = R.id.pager_indicator
              val pagerIndicator = ViewBindings.findChildViewById<IndefinitePagerIndicator>(view, R.id.pager_indicator)
              if (pagerIndicator != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                  missingId = R.id.view_pager
                  val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                  if (viewPager != null) {
                    val root = view as RelativeLayout
                    binding = ActivityLeagueCarouselBinding(
                      root,
                      containerBt,
                      containerNoContent,
                      pagerIndicator,
                      toolbar,
                      viewPager
                    )

                    setContentView(root)
                    // The toolbar becomes the support action bar here, which the non-null
                    // assertions on supportActionBar below and in the page callback depend on.
                    setSupportActionBar(binding.toolbar)
                    supportActionBar!!.apply {
                      setDisplayHomeAsUpEnabled(true)
                      setHomeButtonEnabled(true)
                      title = "League Table"
                    }

                    // showAllTables is still false at this point, so the button starts at half
                    // alpha.
                    updateButtonAlpha(showAllTables)

                    binding.containerBt.setOnClickListener(ViewClickDispatcher(this, 5))

                    // Read from the intent only; a missing extra yields null, which shows all
                    // tables.
                    tournamentId = intent.getStringExtra("tournament_id")
                    dataManager = FensatroSettings.Factory.getInstance(this)

                    // Attach the indicator to the pager and start at the pager's current page
                    val indicatorPager = binding.viewPager
                    val indicator = binding.pagerIndicator
                    indicator.e()
                    indicator.c = indicatorPager
                    val indicatorCallback = indicator.a_2()
                    indicator.f = indicatorCallback
                    indicator.c?.registerOnPageChangeCallback(indicatorCallback)
                    indicator.I = indicator.c?.currentItem ?: 0
                    return
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; missingId was set just before that lookup, so if
    // only the toolbar is missing, R.id.toolbar is reported.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
    // The home button closes the activity; the superclass still handles the item and its result is
    // returned.
    if (menuItem.itemId == android.R.id.home) finish()
    return super.onOptionsItemSelected(menuItem)
  }

  override fun onPause() {
    super.onPause()
    // Stops title updates while paused; removing the subscription lets the next onResume add a
    // fresh one to the bag.
    binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    tablesSubscription?.let { disposables.remove(it) }
  }

  override fun onResume() {
    super.onResume()
    // Each analytics channel is gated by its own flag, so both, one or neither may report the
    // screen view.
    val analyticsFlags: AnalyticsFlags = AnalyticsConfig.analyticsFlags
    val eventId = androidx.collection.b_2.b("toString(...)")
    if (analyticsFlags.ccaEnabled) {
      val eventData = CcaEventData()
      androidx.collection.a_2.f(eventData, "screens", "league_tables", "view")
      reportEvent(eventId, eventData)
    }
    if (analyticsFlags.firebaseEnabled) {
      val eventName = android.support.v4.media.f_2.d(
        " ",
        "compile(...)",
        "screens_view_league_tables",
        "_",
        "replaceAll(...)"
      )
      val firebaseAnalytics: FirebaseAnalytics? = AnalyticsHolder.firebaseAnalytics
      // Nothing is logged when the holder has no FirebaseAnalytics instance.
      firebaseAnalytics?.logEvent(eventName, null)
    }
    // Registered before the tables are reloaded, matching its removal in onPause.
    binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
    loadTournamentTables()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stored under the same key the intent extra uses.
    outState.putString("tournament_id", tournamentId)
  }

  @SuppressLint("CheckResult")
  fun loadTournamentTables() {
    // Stays null when settings, store or database is null, and nothing is subscribed then.
    var subscription: ConsumerObserver<Unit>? = null
    val settings = dataManager
    if (settings != null) {
      val store = settings.store
      // Tournament calendar from the store's call, mapped to the tables shown in the pager
      val calendarList = if (store != null) {
        Log.d("aaa", "getTournamentCalendarList call is null? " + (store.database == null))
        val call = store.database
        // refreshFeed runs while holding the call's lock; an error in the feed or mapping is
        // logged and replaced by one empty list, so it does not reach the subscriber.
        val calendar = if (call != null) {
          (synchronized(call) { call.refreshFeed() } as io.reactivex.Observable<othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed>)
            .filter(TournamentCalendarFilter.INSTANCE)
            .map(TournamentCalendarMapper(store))
            .onErrorReturn { TournamentErrorLogger(it); ArrayList<Any>() }
        } else {
          null
        }
        (calendar as io.reactivex.Observable<List<othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar?>>?)?.map(CalendarListMapper(settings))
      } else {
        null
      }
      if (calendarList != null) {
        // Loading runs on the IO scheduler; results are handled on the main thread because the
        // block below changes views.
        subscription = calendarList
          .subscribeOn(Schedulers.IO)
          .observeOn(MainScheduler.mainThread())
          .map { tables: List<KeyValueOrder> ->
            val shownTables = if (tournamentId == null) tables
            else tables.filter { keyValueOrder ->
              keyValueOrder.key == tournamentId
            }
            // Updated before the adapter is set, so the page callback reads the new list.
            tournamentTables = shownTables
            binding.viewPager.adapter = TournamentPagerAdapter(
              showAllTables = showAllTables,
              tournaments = shownTables,
              fragmentActivity = this
            )
            // Applied without animation to reopen the page selected before the reload.
            binding.viewPager.setCurrentItem(currentPage, false)
            val pages = tournamentTables.size
            // One table hides the indicator and the no-content view; zero tables hide the
            // indicator and show the no-content view; two or more show the indicator.
            if (pages > 1) {
              binding.pagerIndicator.visibility = View.VISIBLE
            } else {
              binding.pagerIndicator.visibility = View.GONE
            }
            if (pages > 0) {
              binding.containerNoContent.visibility = View.GONE
            } else {
              binding.containerNoContent.visibility = View.VISIBLE
            }
            Unit
          }
          .subscribeWith(ConsumerObserver<Unit>({ }, { }, RxFunctions.EMPTY_ACTION))
      }
    }
    tablesSubscription = subscription
    disposables.add(tablesSubscription!!)
  }

  /**
   * true gives full alpha and false gives 0.5f; onCreate calls it with showAllTables.
   */
  fun updateButtonAlpha(showTopBottom: Boolean) {
    if (showTopBottom) {
      binding.containerBt.alpha = 1f
    } else {
      binding.containerBt.alpha = 0.5f
    }
  }

  companion object {
    /**
     * Page that currentPage holds until the user selects another one.
     */
    const val DEFAULT_POSITION = 0
  }
}
