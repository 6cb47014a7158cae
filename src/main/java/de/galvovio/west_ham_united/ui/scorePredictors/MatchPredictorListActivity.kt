/*
 * Lists score predictions in a RecyclerView. onCreate sets up the toolbar, the progress and empty
 * views, a MatchScheduleManager instance shared by every opening of this screen, and a
 * MatchCenterAdapter bound to the predictions list. Every onResume shows the progress view and
 * wraps the manager's match and team repositories in Callbacks streams. It hands both streams to
 * l_2.f, whose output goes to a SortedListObserver that fills a list and feeds a subject. The
 * subject is then observed with handlers built from PredictionsConsumer, ErrorConsumer and
 * VisibilityRunnable, all holding this activity. Finally a screen-view event goes to whichever
 * analytics back ends AnalyticsConfig enables.
 */
package de.galvovio.west_ham_united.ui.scorePredictors

import app.firebase.AnalyticsHolder
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.f_2
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.timer.TimerActivity as BaseActivity
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
import app.util.DensityUtils
import app.feed3.FunctionConsumer
import app.feed3.MatchScheduleManager
import app.feed3.SortedListObserver
import adapter.ListItem
import app.feed3.TaskDispatcher
import app.feed3.VisibilityRunnable
import io.reactivex.l_2
import app.garbefen.MatchCenterAdapter
import app.rx.ConsumerObserver
import predictor.ErrorConsumer
import predictor.PredictionsConsumer
import mainthread.MainScheduler
import callbacks.Callbacks
import app.checkout.TaskDispatcher as RepositoryTask
import app.analytics.AnalyticsConfig

class MatchPredictorListActivity : BaseActivity() {

    companion object {
        const val DEFAULT_POSITION : Int = 0
    }

    private var recyclerView: RecyclerView? = null
    /**
     * The list is replaced in onCreate just before the adapter is built, so the adapter holds that
     * same instance.
     */
    private var predictions : ArrayList<ListItem?> = ArrayList()
    var adapter: MatchCenterAdapter? = null
    var noContentView: View? = null
    var progressBarView: View? = null
    private var predictionStore: MatchScheduleManager? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_predictor_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            val title = "Predictions"
            setTitle(title)
        }

        progressBarView = findViewById(R.id.container_progress_bar)
        noContentView = findViewById(R.id.container_no_content)

        val handler = Handler()

        // instantiate once (from page to page)
        if (MatchScheduleManager.instance == null) {
            // Double-checked creation: the outer test skips locking once the instance exists, and
            // the inner test stops two threads that both passed the outer test from creating two
            // managers.
            synchronized(MatchScheduleManager::class.java) {
                if (MatchScheduleManager.instance == null) {
                    MatchScheduleManager.instance = MatchScheduleManager(this)
                }
            }
        }
        predictionStore = MatchScheduleManager.instance

        recyclerView = findViewById(R.id.recyclerview)
        recyclerView?.run {
            // Adjust performance
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }

        val layoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = layoutManager

        // This must come before the adapter is constructed, because the adapter receives this
        // exact list object.
        predictions = arrayListOf()

        val screenWidth = DensityUtils.screenWidth()
        adapter = MatchCenterAdapter(this, screenWidth, predictions, null, null, null, null, 1)
        recyclerView?.adapter = adapter
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        when (menuItem.itemId) {
            android.R.id.home -> {
                finish()
            }
            // Settings opens on top of this screen, which stays in the back stack.
            R.id.action_settings -> {
                val i = Intent(this, SettingsActivity::class.java)
                startActivity(i)
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }

    public override fun onResume() {
        super.onResume()

        // The progress view is shown on every resume, before any stream is built.
        progressBarView?.visibility = View.VISIBLE

        // When predictionStore is null nothing is requested and the progress view stays visible.
        predictionStore?.run {
            val subject = ud.b_2<List<ListItem>>()
            val consumers = ArrayList<ListItem>()
            // Convert tasks to streams
            val observables = ArrayList<l_2<*>?>(0)

            observables.clear()

            // Both Callbacks wrappers are configured identically and differ only in the dispatcher
            // type wrapping their repository.
            observables.add(matchRepository?.run {
                val observable = Callbacks(TaskDispatcher(this, 1))
                observable.p(td.a_2.c).l(td.a_2.b)
                observable
            })

            observables.add(teamRepository?.run {
                val observable = Callbacks(RepositoryTask(this, 1))
                observable.p(td.a_2.c).l(td.a_2.b)
                observable
            })

            // Merge requests and collect their results
            l_2.f<Any?>(observables)
                .c(
                    SortedListObserver(
                        consumers,
                        this,
                        subject
                    )
                )

            // The subject links the collector above to the UI handlers. MainScheduler.mainThread()
            // is passed in so the handlers that touch this activity's views are tied to the main
            // scheduler.
            subject.p(td.a_2.c)
                .l(MainScheduler.mainThread())
                .c(
                    ConsumerObserver(
                        androidx.paging.d_2(17, PredictionsConsumer(this@MatchPredictorListActivity)),
                        FunctionConsumer(18, ErrorConsumer(
                            this@MatchPredictorListActivity
                        )),
                        VisibilityRunnable(this@MatchPredictorListActivity, 1)
                    )
                )
        }

        // Analytics
        val config = AnalyticsConfig.settings
        // The event id is computed on every resume, but it is used only when CCA reporting is
        // enabled.
        val eventId = androidx.collection.b_2.b("toString(...)")
        // Each analytics back end is checked separately, so a resume can report to both, to one or
        // to none.
        if (config.ccaEnabled) {
            val data = CcaEventData()
            // The event data is filled with the "screens", "predictions" and "view" values before
            // it is reported.
            androidx.collection.a_2.f(data, "screens", "predictions", "view")
            reportEvent(eventId, data)
        }
        if (config.firebaseEnabled) {
            // The Firebase event name is derived from "screens_view_predictions" by f_2.d. If
            // firebaseAnalytics is null, the safe call logs nothing.
            val eventName = f_2.d(" ", "compile(...)", "screens_view_predictions", "_", "replaceAll(...)")
            AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, null)
        }
    }

}
