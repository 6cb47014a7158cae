/*
 * Shows a list of quizzes in a vertical RecyclerView and opens a quiz when a tapped row is a
 * content link. onCreate sets up the toolbar, gets or creates the shared CachedRepository and
 * attaches an adapter that starts empty. Each onResume shows the progress container, finds or
 * creates the stream cached under one key, asks the repository to load into it, and subscribes
 * handlers on the main thread. onPause disposes that subscription, and onResume also reports a
 * screen view to whichever analytics back ends are enabled.
 */
package de.galvovio.west_ham_united.ui.hammer

import android.os.Bundle
import android.os.Handler
import android.support.v4.media.f_2
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsConfig
import app.firebase.AnalyticsHolder
import subjects.CartSubject
import app.feed3.CachedRepository
import app.feed3.OnSubscribeTask
import app.feed5.ContentLinkItem
import app.garbefen.ItemListener
import app.garbefen.MatchCenterAdapter
import app.handlers.QuizzesErrorHandler
import app.handlers.QuizzesListHandler
import adapter.ListItem
import app.navigation.ClubNavigator
import app.rx.ConsumerObserver
import mainthread.MainScheduler
import callbacks.Callbacks
import app.util.DensityUtils
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import reports.QuizzesRunnable
import de.galvovio.west_ham_united.R

/**
 * Lists the quizzes and opens the selected one.
 *
 */
class QuizzesActivity : ClubNavigator() {
    /**
     * Created once per activity and handed to the adapter in onCreate, so every row click goes
     * through this one instance.
     */
    val quizItemListener = QuizItemListener()

    /**
     * Set to this in onCreate and used as the context for the layout manager.
     */
    private var activity: QuizzesActivity? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var quizzesAdapter: MatchCenterAdapter
    private var viewModel: CachedRepository? = null
    /**
     * Replaced on every onResume subscription, so only the latest observer is held for onPause to
     * dispose.
     */
    private var quizzesObserver: ConsumerObserver<List<ListItem>>? = null

    var noContentView: View? = null
    var progressBarContainer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quizzes)
        setSupportActionBar(findViewById(R.id.toolbar))
        activity = this
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.title = "Quizzes"
        progressBarContainer = findViewById(R.id.container_progress_bar)
        noContentView = findViewById(R.id.container_no_content)
        Handler()
        // The outer check skips the lock once the repository exists. The inner check stops two
        // threads that both saw null from each creating a repository.
        if (CachedRepository.instance == null) {
            synchronized(CachedRepository::class.java) {
                if (CachedRepository.instance == null) {
                    CachedRepository.instance = CachedRepository(this)
                }
            }
        }
        viewModel = CachedRepository.instance
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView?.setHasFixedSize(false)
        recyclerView?.setNestedScrollingEnabled(false)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView?.setLayoutManager(layoutManager)
        val colCount = DensityUtils.getColumnCount()
        val emptyList: MutableList<ListItem?> = ArrayList()
        // The adapter starts with an empty list, so no rows show until loaded items reach it.
        quizzesAdapter = MatchCenterAdapter(this, colCount, emptyList, quizItemListener, null, null, null, 1)
        recyclerView?.setAdapter(quizzesAdapter)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return menuItem.let {
            // The Up button finishes the screen, but the result still comes from super, not a
            // direct true.
            if (it.itemId == android.R.id.home) {
                finish()
            }
            super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onResume() {
        super.onResume()
        progressBarContainer?.visibility = View.VISIBLE
        viewModel?.let {
            val key: String = "quizzes_list_corner"
            var phaser: ud.a_2<List<ListItem>>?
            if (it.cache.containsKey(key)) {
                phaser = it.cache[key]
            } else {
                phaser = CartSubject()
                it.cache[key] = phaser
            }
            val otherObservables: MutableList<Callbacks<*>> = ArrayList()
            otherObservables.clear()
            val feedTask = Callbacks(
                OnSubscribeTask(
                    it,
                    1
                )
            )
            feedTask.p(td.a_2.c)
                .l(td.a_2.b)
            otherObservables.add(feedTask)
            it.loadTeams(phaser, otherObservables)
            // Results are observed on the main thread, so the list and error handlers run on the
            // UI thread. The observer is kept so that onPause can end it.
            phaser?.p(td.a_2.c)
                ?.l(MainScheduler.mainThread())
                ?.c(
                    ConsumerObserver<List<ListItem>>(
                        androidx.paging.a_2(15, QuizzesListHandler(this)),
                        androidx.paging.b_2(22, QuizzesErrorHandler(this)),
                        QuizzesRunnable(this)
                    ).also { observer -> quizzesObserver = observer }
                )
        }

        val flags = AnalyticsConfig.flags
        val eventId = androidx.collection.b_2.b("toString(...)")
        // Each back end is checked on its own, so both, one or neither may receive the event.
        if (flags.ccaEnabled) {
            val data = CcaEventData()
            androidx.collection.a_2.f(data, "screens", "quizzes", "view")
            reportEvent(eventId, data)
        }
        if (flags.firebaseEnabled) {
            val eventName = f_2.d(" ", "compile(...)", "screens_view_quizzes", "_", "replaceAll(...)")
            AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, null)
        }
    }

    override fun onPause() {
        super.onPause()
        // The subject outlives this screen, so its observer ends here; onResume adds a new one.
        quizzesObserver?.dispose()
    }

    inner class QuizItemListener : ItemListener {
        override fun onItemClick(item: ListItem?) {
            // Only rows with view type 120 are handled, and taps on any other row do nothing. The
            // cast assumes such rows are ContentLinkItem, and a null item throws at the !!.
            if (item!!.viewType == 120) {
                val tid = (item as ContentLinkItem).content.nid
                if (tid != null) {
                    // The id goes through Long before becoming text, so a value of 42 is passed as
                    // "42". A null id opens nothing.
                    openQuiz(tid.toLong().toString(), "Quizzes")
                }
            }
        }
    }
}
