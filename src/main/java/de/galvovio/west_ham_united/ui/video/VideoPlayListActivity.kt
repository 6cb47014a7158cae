/*
 * Plays a video in a frame at the top of the screen, with a list of other videos below it. Intent
 * extras supply the title, thumbnail, section and entry ID. `handleIntent` reads them and opens
 * the player, both on first creation and when a new intent arrives. `onResume` shows the timer
 * view, starts a hide timer and hands a feed subscriber for the current section to `Callbacks`.
 * Choosing a list item updates the title, removes that item from the adapter and reopens the
 * player shortly afterwards.
 */
package de.galvovio.west_ham_united.ui.video

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import videolist.ActivitySelector
import videolist.SyncRepository
import app.time.VideoListAdapter
import app.time.VideoListListener
import app.ui.StreamLauncher
import app.feed3.CacheProvider
import app.feed3.MatchFeedSubscriber
import app.feed3.VideoRepository
import app.permission.PermissionCallback
import app.permission.PermissionResult
import app.rx.ConsumerObserver
import app.ui.timer.TimerActivity
import app.ui.timer.ViewHideTimer
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
import mainthread.MainScheduler
import callbacks.Callbacks
import video.VideoListItem
import app.scheduling.Schedulers

class VideoPlayListActivity : TimerActivity(), VideoListListener {
    private var recyclerView: RecyclerView? = null
    var videoAdapter: VideoListAdapter? = null
    private var sessionManager: VideoRepository? = null

    var items: ArrayList<VideoListItem>? = null
    private var screenWidth = 0
    private val pendingItems = ArrayList<Any>()
    /**
     * These fields are filled from intent extras, which may be absent. That is why they are
     * nullable and go through `orEmpty()` where a string is required.
     */
    private var entryId: String? = ""

    private var videoTitle: String? = ""
    private var thumbnailUrl: String? = ""
    private var videoSectionId: String? = ""

    /**
     * Set from the "video_position" extra, or from `onVideoSelected` when a list item is picked.
     */
    private var videoPosition = INITIAL_POSITION

    var container_toolbar: View? = null

    private var videoFrame: FrameLayout? = null

    private var videoPlayerHelper: StreamLauncher? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_playlist)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        videoPlayerHelper = StreamLauncher(this)
        // create the shared cache instance once
        if (CacheProvider.instance == null) {
            // The second null check inside the lock stops two threads that both passed the outer
            // check from each creating an instance. The outer check avoids locking once the
            // instance exists.
            synchronized(CacheProvider::class.java) {
                if (CacheProvider.instance == null) {
                    CacheProvider.instance = CacheProvider(this)
                }
            }
        }

        container_toolbar = findViewById(R.id.container_toolbar)
        videoFrame = findViewById<View>(R.id.video_frame) as FrameLayout

        videoPlayerHelper = StreamLauncher(this)

        items = ArrayList()

        // screen width calculations
        val displayMetrics = resources.displayMetrics
        // Physical width in pixels, handed to the adapter as a number.
        screenWidth = displayMetrics.widthPixels

        sessionManager = VideoRepository.getInstance(this)

        // recycler view
        recyclerView = findViewById<View>(R.id.recyclerview) as RecyclerView
        val layoutManager =
            LinearLayoutManager(this)
        recyclerView?.setLayoutManager(layoutManager)
        this.videoAdapter = VideoListAdapter(this, items!!, screenWidth, this)
        recyclerView?.setAdapter(videoAdapter)

        recyclerView?.setNestedScrollingEnabled(false)
        recyclerView?.hasFixedSize()
        // Must come last because it uses `supportActionBar` and `videoPlayerHelper`, both set
        // above.
        handleIntent(intent)
    }

    /**
     * `getIntent()` still returns the old intent here, so the new intent is passed to
     * `handleIntent` directly.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.handleIntent(intent)
    }

    private val playerListener = object : PermissionCallback {
        /**
         * Called with the result of the step.
         */
        override fun onResult(result: PermissionResult?) {
            result!!.equals(-1)
            this@VideoPlayListActivity.javaClass
        }

        /**
         * Whenever an error occurred during this step.
         */
        override fun onError() {
            this@VideoPlayListActivity.javaClass
        }
    }

    /**
     * A null intent changes nothing. The first load passes false for the flag that
     * `onVideoSelected` sets to true.
     */
    fun handleIntent(intent: Intent?) {
        if (intent != null) {
            videoTitle = intent.getStringExtra("video_title")
            thumbnailUrl = intent.getStringExtra("thumbnail_url")

            videoSectionId = intent.getStringExtra("video_section_id")

            entryId = intent.getStringExtra("entry_id")
            // Falls back to `INITIAL_POSITION` when the extra is missing.
            videoPosition = intent.getIntExtra("video_position", INITIAL_POSITION)

            // With no title extra, the action bar keeps its current title.
            if (videoTitle != null) {
                supportActionBar!!.setTitle(videoTitle)
            }

            videoPlayerHelper?.openPlayer(
                this,
                R.id.video_frame,
                entryId.orEmpty(),
                false,
                videoTitle,
                thumbnailUrl,
                playerListener
            )
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.getItemId()) {
            R.id.action_settings -> this.startActivity(
                Intent(
                    this,
                    SettingsActivity::class.java
                )
            )

            android.R.id.home -> finish()
        }
        // Returns the superclass result even after handling home or settings here.
        return super.onOptionsItemSelected(menuItem)

    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // `timerView` and `hideTimer` are inherited from `TimerActivity`. Every resume shows the
        // timer view again and starts a new `ViewHideTimer`.
        timerView?.visibility = View.VISIBLE
        hideTimer =
            ViewHideTimer(this).start()

        if (sessionManager != null) {
            val matchFeedSubscriber =
                MatchFeedSubscriber(sessionManager!!, videoSectionId.orEmpty(), 1, true)
            val observableTvGuide = Callbacks(matchFeedSubscriber)
                .p(Schedulers.IO)
                .l(MainScheduler.mainThread())
            val syncRepository = SyncRepository(this)

            val activitySelector = ActivitySelector(this)
            val consumerObserver = functions.Actions.EMPTY_ACTION

            observableTvGuide.c(
                ConsumerObserver(
                    syncRepository,
                    activitySelector, consumerObserver
                )
            )
        }
    }

    override fun onCategorySelected(category: String?) {
    }

    override fun onVideoSelected(item: VideoListItem?, position: Int) {
        // Only items of type 11 or 3 are handled; any other item is ignored. The cast assumes
        // those types are `VideoForCategoryItem` and throws otherwise.
        if (item?.type == 11 || item?.type == 3) {
            val videoItem =
                item as VideoListItem.VideoForCategoryItem
            // ID and title stay empty strings when the item's media or meta data lacks them.
            var id: String? = ""
            var title = ""
            if (videoItem.itemDatum.mediaData?.entryId != null) {
                id = videoItem.itemDatum.mediaData?.entryId
            }
            if (videoItem.itemDatum.metaData?.title != null) {
                title = videoItem.itemDatum.metaData?.title!!
            }
            videoTitle = title
            supportActionBar!!.title = title
            videoPosition = position

            val adapter = videoAdapter!!
            val adapterItems = adapter.items
            // Removes only the first adapter item with the chosen entry ID. `break` stops the loop
            // before the shifted indices matter. For example, with IDs [a, b, c], picking b
            // removes index 1 and leaves [a, c]. Every adapter item is cast to
            // `VideoForCategoryItem` during the scan.
            if (adapterItems != null && id != null) {
                for (i in 0 until adapterItems.size) {
                    val mediaDetailEntry1 = adapterItems[i]
                    if ((mediaDetailEntry1 as VideoListItem.VideoForCategoryItem).itemDatum.mediaData.entryId.equals(id)) {
                        adapterItems.removeAt(i)
                        adapter.notifyItemRemoved(i)
                        break
                    }
                }
            }
            // The player opens 100 ms later on the current thread's looper. `videoTitle` and
            // `thumbnailUrl` are read when the delay ends, and the thumbnail is still the one
            // taken from the intent.
            Handler().postDelayed({
                videoPlayerHelper!!.openPlayer(
                    this@VideoPlayListActivity,
                    R.id.video_frame, id.orEmpty(), true, videoTitle, thumbnailUrl, playerListener
                )
            }, 100)
        }
    }

    companion object {
        /**
         * Default list position when no "video_position" extra is given.
         */
        val INITIAL_POSITION: Int = 0
    }
}
