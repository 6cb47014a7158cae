/*
 * Hosts the live-scores screen as swipeable pages, one match list per day. On each resume it
 * builds fourteen date entries (seven past days, today, six future days), puts them into the pager
 * adapter and jumps to today's page. Each page is a MatchesListFragment that gets its day's range
 * string. A page-change listener sets the action bar title for the selected day. The shared match
 * repository is created once under a class lock, and each resume reports a live-scores screen view
 * to the enabled analytics channels.
 */
package de.galvovio.west_ham_united.ui.live_scores;

import app.firebase.AnalyticsHolder;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.time.DateFormatter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import de.galvovio.west_ham_united.R;

import java.util.ArrayList;
import java.util.Objects;

import app.feed3.MatchRepository;

import app.league.DateRangeQueries;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import app.ui.timer.TimerActivity;

import feed.DateItem;

import app.analytics.AnalyticsConfig;
import analytics.AnalyticsFlags;

public class MatchesActivity extends TimerActivity implements MatchesListFragment.MatchesListListener {

    public MatchesActivity activity;
    public MatchRepository repository;
    /**
     * Replaced on every resume; it stays null until the first onResume, which is why the page
     * listener checks it.
     */
    public ArrayList<DateItem> dates;
    public ViewPager viewPager;

    /**
     * Read from the "tournament_id" extra, replaced from saved state on recreation, and written
     * back in onSaveInstanceState.
     */
    public String tournamentId = "";

    public DatePagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        activity = this;

        getSupportActionBar().setTitle("Live Score");
        // lazily created shared repository
        if (MatchRepository.instance == null) {
            // Repeating the null check inside the lock means only one repository is ever stored,
            // even if two callers race here.
            synchronized (MatchRepository.class) {
                if (MatchRepository.instance == null) {
                    MatchRepository.instance = new MatchRepository(activity);
                }
            }
        }
        repository = MatchRepository.instance;

        Intent intent = getIntent();
        tournamentId = intent.getStringExtra("tournament_id");

        pagerAdapter = new DatePagerAdapter(getSupportFragmentManager(), new ArrayList<>());
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);

        IndefinitePagerIndicator indicator = findViewById(R.id.pager_indicator);
        indicator.e();
        indicator.b = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(indicator);
        }
        indicator.I = viewPager != null ? viewPager.getCurrentItem() : 0;

        init();

        // On recreation the saved tournament id replaces the value read from the intent above.
        if (savedInstanceState != null) {
            tournamentId = savedInstanceState.getString("tournament_id");
        }
    }

    public void init() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This guard skips page events that fire before any dates exist, or for a position
                // past the end of the list.
                if (dates != null && position < dates.size()) {
                    ZonedDateTime date = dates.get(position).date;
                    ZonedDateTime now = DateFormatter.now();
                    String title = "";
                    if (date != null) {
                        // Only day-of-year numbers are compared. For example, if now is day 100
                        // and the page date is day 101, then date.minusDays(1) is day 100 and the
                        // title becomes "Tomorrow".
                        if (now.getDayOfYear() == date.getDayOfYear()) {
                            title = "Today";
                        } else if (now.getDayOfYear() == date.minusDays(1).getDayOfYear()) {
                            title = "Tomorrow";
                        } else if (now.getDayOfYear() == date.plusDays(1).getDayOfYear()) {
                            title = "Yesterday";
                        } else {
                            // Any other day gets a medium localized date; a null date leaves the
                            // title empty.
                            title = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
                        }

                    }
                    getSupportActionBar().setTitle(title);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        DatePagerAdapter dpa = pagerAdapter;
        // one page per day: the past week, today and the next six days
        ZonedDateTime now = DateFormatter.now();
        ArrayList<DateItem> d = new ArrayList<>();
        // Offsets 7 down to 1 give indices 0 to 6, today is index 7, and offsets 1 to 5... wait,
        // offsets 1 to 6 give indices 8 to 13. That is why the pager is later moved to item 7.
        long days = 7;
        for (long offset = days; offset > 0; offset--) {
            d.add(DateRangeQueries.dayRangeQuery(now.minusDays(offset)));
        }
        d.add(DateRangeQueries.dayRangeQuery(now));
        for (long offset = 1; offset < days; offset++) {
            d.add(DateRangeQueries.dayRangeQuery(now.plusDays(offset)));
        }
        dates = d;
        // The adapter's list is final, so it is refilled in place; POSITION_NONE in the adapter
        // makes notifyDataSetChanged rebuild the pages.
        dpa.items.clear();
        dpa.items.addAll(d);
        dpa.notifyDataSetChanged();
        viewPager.setCurrentItem(7);

        AnalyticsFlags flags = AnalyticsConfig.flags;
        if (flags.ccaEnabled) {
            String id = androidx.collection.b_2.b("toString(...)");
            CcaEventData e = new CcaEventData();
            androidx.collection.a_2.f(e, "screens", "live_scores", "view");
            reportEvent(id, e);
        }

        if (flags.firebaseEnabled) {
            String firebaseEvent = "screens_view_live_scores";
            // Spaces become underscores; the constant name has none, so it is logged unchanged.
            firebaseEvent = firebaseEvent.replaceAll(" ", "_");
            FirebaseAnalytics fbAnalytics = AnalyticsHolder.firebaseAnalytics;
            if(fbAnalytics != null) fbAnalytics.logEvent(firebaseEvent, null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMatchSelected() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tournament_id", tournamentId);
    }

    /**
     * Turns each date entry into a fresh MatchesListFragment page, keyed by that entry's range
     * string.
     */
    public final class DatePagerAdapter extends FragmentPagerAdapter {

        public final ArrayList<DateItem> items = new ArrayList<>();

        /**
         * The constructor copies the given entries into its own final list instead of keeping the
         * caller's list.
         */
        public DatePagerAdapter(FragmentManager fm, ArrayList<DateItem> items) {
            super(fm);
            this.items.clear();
            this.items.addAll(items);
        }

        @Override
        public Fragment getItem(int index) {
            DateItem item = this.items.get(index);
            // Each page gets its range under "date_range", which the fragment reads in its
            // onCreate.
            Fragment fragment = new MatchesListFragment();
            Bundle args = new Bundle();
            args.putString("date_range", item.range);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags fragments by this id, so pages are tied to their range
            // string rather than their position; a null range hashes to 0.
            return Objects.hashCode(items.get(position).range);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE for every object makes the pager treat all pages as changed
            // whenever notifyDataSetChanged is called.
            return POSITION_NONE;
        }

    }
}
