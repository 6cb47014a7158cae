/*
 * Shows news articles as pages in a ViewPager, filled from one cached category feed or from a
 * single article path passed in the intent. onCreate builds an empty pager adapter, wires
 * listeners through init, and then loads the items and picks the starting page. Each page is a
 * NewsArticleFragment that gets its own path, its position and the next article's path. Each page
 * also shares one callback that moves the pager one page forward when the fragment's animation
 * ends. The current page index is kept in a field updated by the page-change listener, and that
 * callback reads it.
 */
package de.galvovio.west_ham_united.ui.news.news_carousel;

import app.ui.actions.ClickHandler;
import app.animation.AnimationCallback;
import app.news.NewsArticleFragment;
import app.cache.NewsCache;
import storage.CartStorage;
import app.feeds.NewsRepository;
import app.feed2.PositionConstants;
import app.league.NewsFeedRowMapper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.galvovio.west_ham_united.R;
import de.galvovio.west_ham_united.ui.notifications.NotificationPromptActivity;
import de.galvovio.west_ham_united.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

/**
 * Suppresses the warning for the deprecated FragmentPagerAdapter constructor used by the inner
 * adapter.
 */
@SuppressWarnings("deprecation")
public class NewsCarouselActivity extends AppCompatActivity {

    public static final int INITIAL_POSITION = 0;
    public ViewPager viewPager;
    public NewsRepository repository;
    public CarouselPagerAdapter adapter;
    public int currentPosition = INITIAL_POSITION;
    public String categoryId = "";
    public String path = "";
    public AnimationCallback pageAdvanceListener;

    /**
     * Must run after viewPager and adapter are assigned, since the listener is added to viewPager
     * and the callback later reads adapter.
     */
    public final void init() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        pageAdvanceListener = new AnimationCallback() {

            @Override
            public void onAnimationEnd() {
                // The advance stops on the last page. For example, with 5 pages and
                // currentPosition 4, the next index 5 is not below 5, so nothing moves.
                int nextPosition = currentPosition + 1;
                if (nextPosition < adapter.getCount()) {
                    viewPager.setCurrentItem(nextPosition);
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_news_carousel);
        repository = NewsRepository.getInstance(this);
        categoryId = getIntent().getStringExtra("news_category_id");
        path = getIntent().getStringExtra("news_path");
        // The adapter starts empty, and the items are copied into its list below, followed by
        // notifyDataSetChanged.
        adapter = new CarouselPagerAdapter(getSupportFragmentManager(), new ArrayList<Item>(0));
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so nearby articles stay loaded.
        viewPager.setOffscreenPageLimit(2);
        init();

        if (categoryId != null && !categoryId.isEmpty()) {
            NewsCache newsCache = repository;
            NewsCategoryFeed nf;
            // The feed map is read under the cache's listLock; only the lookup is guarded, and the
            // item list is copied after the lock is released.
            synchronized (newsCache.listLock) {
                nf = newsCache.feedsByCategory.get(categoryId);
            }
            if (nf != null) {
                List<Item> items = nf.getItems();
                if (items != null) {
                    adapter.items.clear();
                    adapter.items.addAll(items);
                    adapter.notifyDataSetChanged();
                }
            }
            Integer positionInList = NewsFeedRowMapper.findItemIndexByAlias(path, nf);
            if (positionInList != null && positionInList != PositionConstants.NOT_FOUND) { // not in list
                // Jumps straight to the article matching the path, without a scroll animation.
                viewPager.setCurrentItem(positionInList, false);
            }
        } else if (path != null) {
            // Without a category, the carousel holds a single article built only from its path
            // alias.
            List<Item> items = new ArrayList<>(0);
            Item value = new Item();
            Path pathValue = new Path();
            pathValue.setAlias(path);
            value.setPath(pathValue);
            items.add(value);
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }

        final boolean isNotificationSetAppLevel = CartStorage.areNotificationsEnabled(NewsCarouselActivity.this);
        boolean isApi33AndUp = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        boolean isNotificationSetSystemLevel = ContextCompat.checkSelfPermission(NewsCarouselActivity.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        // The prompt opens only when notifications are off in the app settings, the device runs
        // API 33 or higher, and POST_NOTIFICATIONS is not granted. On API 32 it never opens.
        final boolean shouldShowPrompt = !isNotificationSetAppLevel && isApi33AndUp && !isNotificationSetSystemLevel;
        if (shouldShowPrompt) {
            Intent i = new Intent(this, NotificationPromptActivity.class);
            startActivity(i);
        }

        View backButton = findViewById(R.id.container_back);
        backButton.setOnClickListener(new ClickHandler(this, 5));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent i = new Intent(this, SettingsActivity.class);
            this.startActivity(i);
        } else if (id == android.R.id.home) {
            finish();
        }

        // Both handled items still fall through to the superclass call.
        return super.onOptionsItemSelected(item);
    }

    public final class CarouselPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList items;

        public CarouselPagerAdapter(FragmentManager supportFragmentManager, ArrayList items) {
            super(supportFragmentManager);
            // Copies the given items into its own list, so later changes go through this list and
            // notifyDataSetChanged.
            this.items = new ArrayList(0);
            this.items.clear();
            this.items.addAll(items);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Fragment getItem(int position) {

            String path = "";
            // The next path stays "none_1@" on the last page, or when the next item has no path or
            // a null alias. For example, with 3 items, position 2 gets "none_1@".
            String nextPath = "none_1@";
            Item item = (Item) this.items.get(position);

            if (item != null) {
                if (item.getPath() != null) {
                    path = item.getPath().getAlias();
                    if (path == null) {
                        path = "";
                    }
                }
            }

            int nextPosition = position + 1;
            if (nextPosition < this.items.size()) {
                Item nextitem = (Item) this.items.get(nextPosition);
                if (nextitem != null) {
                    if (nextitem.getPath() != null) {
                        nextPath = nextitem.getPath().getAlias();
                        if (nextPath == null) {
                            nextPath = "none_1@";
                        }
                    }
                }
            }

            NewsArticleFragment fragment = new NewsArticleFragment();
            Bundle args = new Bundle();
            args.putString("news_path", path);
            args.putInt("position", position);
            args.putString("next_news_path", nextPath);
            fragment.setArguments(args);
            // Every page gets the same activity callback, so the end of any page's animation
            // advances the pager.
            fragment.animationCallback = pageAdvanceListener;
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object object = super.instantiateItem(container, position);
            // Restored pages are reused without getItem, so they get the callback here too.
            if (object instanceof NewsArticleFragment) {
                ((NewsArticleFragment) object).animationCallback = pageAdvanceListener;
            }
            return object;
        }

    }

}
