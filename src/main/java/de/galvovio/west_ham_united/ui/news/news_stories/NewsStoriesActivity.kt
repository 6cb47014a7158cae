/*
 * Shows news items as a swipeable carousel of NewsStoryFragment pages in a ViewPager2, with a
 * shared StoriesProgressController tracking which story is current. Items come from one of two
 * places: the cached feed for the category named by the "news_category_id" extra, or a single item
 * built from the "news_path" extra. Each page selection hands the controller the position and
 * pageFinishListener. That listener moves to the next page, or closes the activity after the last
 * one. onCreate must assign viewPager and pagerAdapter before calling init, because both the
 * listener and the page callback read them.
 */
package de.galvovio.west_ham_united.ui.news.news_stories

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.v_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.animation.AnimationCallback
import app.cache.NewsCache
import app.feed2.PositionConstants
import app.feeds.NewsRepository as NewsRepository2
import app.league.NewsFeedRowMapper
import app.ui.StoriesProgressController
import app.ui.handlers.DispatchingClickListener
import de.galvovio.awesthamlib.wba_widgets.Stories_bar
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
import news.stories.NewsStoriesRetryScrollRunnable
import news.stories.NewsStoriesScrollRunnable
import news.stories.NewsStoryFragment
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed

class NewsStoriesActivity : AppCompatActivity() {

    lateinit var pagerAdapter: StoriesPagerAdapter
    lateinit var newsRepository: NewsRepository2
    lateinit var topBar: Stories_bar
    lateinit var storiesState: StoriesProgressController

    lateinit var pageFinishListener: AnimationCallback

    lateinit var viewPager: ViewPager2
    /**
     * Both extras are nullable because getStringExtra returns null when the intent lacks the key.
     */
    var categoryId: String? = ""
    var newsPath: String? = ""
    /**
     * Written by onPageSelected and read by pageFinishListener to pick the page after the current
     * one.
     */
    var currentPosition = 0

    fun init() {

        pageFinishListener = AnimationCallback {
            val i = currentPosition + 1
            // For example, with 5 items, finishing page 4 gives i = 5, which is not below 5, so
            // the activity finishes instead of scrolling.
            if (i < pagerAdapter.itemCount) {
                viewPager.setCurrentItem(i)
            } else {
                this@NewsStoriesActivity.finish()
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPosition = position
                storiesState.setCurrentStory(position, pageFinishListener)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stories_carousel)
        newsRepository = NewsRepository2.getInstance(this)

        // Shared progress controller, created once under a class lock
        if (StoriesProgressController.instance == null) {
            synchronized(StoriesProgressController::class.java) {
                if (StoriesProgressController.instance == null) {
                    StoriesProgressController.instance = StoriesProgressController()
                }
            }
        }
        // The !! holds because the block above assigns instance whenever it was null.
        storiesState = StoriesProgressController.instance!!

        categoryId = intent.getStringExtra("news_category_id")
        newsPath = intent.getStringExtra("news_path")
        val items = ArrayList<Item>()

        pagerAdapter = StoriesPagerAdapter(this, items)

        viewPager = findViewById(R.id.container)
        viewPager.adapter = pagerAdapter
        // Keeps up to four pages on each side of the current one created, so neighbouring stories
        // are ready before the user swipes.
        viewPager.offscreenPageLimit = 4

        init()

        topBar = findViewById<Stories_bar>(R.id.top_stories)

        // The controller is a process-wide singleton, so its index, animation map and bar are
        // reset here rather than carried over from an earlier carousel. The bar stays null unless
        // a category feed supplies items.
        storiesState.currentIndex = 0
        storiesState.runningAnimations = HashMap()
        storiesState.storiesBar = null

        v_2(this, 17)

        if (!categoryId.isNullOrEmpty()) {
            var position: Int?

            val newsCache: NewsCache = newsRepository
            // The category map is read under listLock, so this lookup does not overlap other code
            // holding that lock.
            val categoryFeed: NewsCategoryFeed? = synchronized(newsCache.listLock) {
                newsCache.feedsByCategory[categoryId]
            }
            if (categoryFeed?.items != null) {

                val newsItems = categoryFeed.items
                val newsTotal = newsItems.size

                // The top bar gets one segment per item, matching the page count given to the
                // adapter just below.
                topBar.setBarsList(newsTotal)
                storiesState.storiesBar = topBar

                pagerAdapter.items.clear()
                pagerAdapter.items.addAll(newsItems)
                pagerAdapter.notifyDataSetChanged()
                // The runnable runs 400 ms later on this thread's looper, after the pager has
                // taken the new items.
                Handler().postDelayed(NewsStoriesScrollRunnable(this), 400L)
            }

            position = NewsFeedRowMapper.findItemIndexByAlias(newsPath, categoryFeed)
            // A null or NOT_FOUND index leaves the pager on its first page. Otherwise it jumps to
            // that story without a scroll animation.
            if (position == null || position == PositionConstants.NOT_FOUND) {
                position = null
            }
            position?.let {
                viewPager.setCurrentItem(it, false)
            }
        } else if (newsPath != null) {
            // With no category, the carousel holds one Item whose only set field is the path
            // alias, and storiesBar stays null. If categoryId is empty and newsPath is null,
            // neither branch runs and the pager stays empty.
            val newsItems = arrayListOf<Item>()

            val item = Item()
            item.path = Path().apply {
                alias = newsPath
            }

            newsItems.add(item)

            pagerAdapter.items.clear()
            pagerAdapter.items.addAll(newsItems)
            pagerAdapter.notifyDataSetChanged()
            Handler().postDelayed(NewsStoriesRetryScrollRunnable(this), 400L)
        }

        // The back container hands its clicks to DispatchingClickListener with this activity and
        // the fixed code 12.
        findViewById<View>(R.id.container_back).setOnClickListener(DispatchingClickListener(this, 12))
    }

    /**
     * Returns true without inflating anything, so the options menu has no entries of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    /**
     * Both the home and settings cases still fall through to the base handler afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_settings -> {
                startActivity(Intent(this@NewsStoriesActivity, SettingsActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Declared inner so createFragment can reach pageFinishListener. The constructor list is
     * copied into items, so later updates must go through items, as onCreate does.
     */
    inner class StoriesPagerAdapter(fa: FragmentActivity, list: ArrayList<Item>) : FragmentStateAdapter(fa) {
        val items = ArrayList<Item>()

        init {
            items.clear()
            items.addAll(list)
        }

        override fun createFragment(position: Int): Fragment {
            var currentNewsPath = ""
            var nextNewsPath = "none_1@"

            val targetItem = items[position]
            if (targetItem?.path?.alias != null) currentNewsPath = targetItem.path?.alias ?: ""

            // For example, with 3 items, position 2 has no next item, so next_news_path keeps its
            // fixed fallback string. An item whose alias is null likewise keeps the fallback, or
            // an empty current path.
            val nextTargetItem = if (position + 1 < items.size) items[position + 1] else null
            if (nextTargetItem?.path?.alias != null) nextNewsPath = nextTargetItem.path?.alias ?: "none_1@"

            val fragment = NewsStoryFragment()

            val args = Bundle()
            args.putString("news_path", currentNewsPath)
            args.putInt("position", position)
            args.putString("next_news_path", nextNewsPath)
            fragment.arguments = args
            // Every story fragment gets the same activity-level listener in its analyticsTracker
            // field.
            fragment.analyticsTracker = pageFinishListener
            return fragment
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
