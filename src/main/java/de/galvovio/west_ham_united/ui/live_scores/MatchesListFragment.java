/*
 * Shows one day's page of match scores. It takes its date range from its arguments and needs its
 * host to implement MatchesListListener, which is passed into the adapter. Matches are loaded from
 * the shared repository on every resume, on pull-to-refresh, and on every MatchEvent delivered to
 * the subscriber method. Each load starts the inherited timeout and swaps the previous observer
 * for a new one. The new observer's callbacks either fill the adapter or show the empty view, and
 * they stop the refresh spinner.
 */
package de.galvovio.west_ham_united.ui.live_scores;

import app.firebase.AnalyticsHolder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import de.galvovio.west_ham_united.R;

import app.overlay.TimedOverlay;

import events.MatchEvent;

import io.reactivex.l_2;

import java.util.ArrayList;
import java.util.List;

import app.feed3.MatchRepository;

import mc.h_2;

import org.greenrobot.eventbus.ThreadMode;

import rj.Match2;

import app.analytics.AnalyticsConfig;
import analytics.AnalyticsFlags;

import org.greenrobot.eventbus.Subscribe;

public class MatchesListFragment extends TimedOverlay {

    public MatchesListListener listener;

    public View progressBar, emptyView;
    public Context context;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    public String dateRange = "";

    /**
     * Observer of the latest load; it is kept so the next load and onStop can hand it back to
     * disposables.
     */
    public h_2<List<Match2>> subscription;

    public final gc.b_2 disposables = new gc.b_2();

    public static final int DEFAULT_INDEX = 0;
    public int primaryColor, primaryColorFaded;

    public MatchRepository repository;

    public MatchScoresAdapter adapter;

    @Override
    public boolean isLoaded() {
        // The page counts as loaded once the adapter holds at least one match.
        return adapter.getItemCount() != 0;
    }

    public MatchesListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host has to implement the listener or attaching throws; onDetach clears the field
        // again.
        if (context instanceof MatchesListListener) {
            listener = (MatchesListListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnMatchesListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments dateRange stays "", but a bundle without the key gives null.
            dateRange = getArguments().getString("date_range");
        }

        primaryColor = ContextCompat.getColor(getContext(), R.color.fill_primary);
        primaryColorFaded = ContextCompat.getColor(getContext(), R.color.fill_primary_50);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_matcheslist, container, false);
        context = v.getContext();

        progressBar = v.findViewById(R.id.container_progress_bar);
        emptyView = v.findViewById(R.id.container_no_content);

        // These inherited fields point the overlay at this layout's empty view and progress
        // container.
        contentView = emptyView;
        spinnerView = progressBar;

        swipeRefresh = v.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeColors(primaryColor, primaryColorFaded, primaryColor);

        ArrayList<Match2> list = new ArrayList<>();
        recyclerView = v.findViewById(R.id.recyclerview);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);

        // The listener was set in onAttach, which runs before onCreateView, so the adapter gets
        // the host.
        adapter = new MatchScoresAdapter(context, list, listener);
        recyclerView.setAdapter(adapter);

        // lazily created shared repository
        if (MatchRepository.instance == null) {
            synchronized (MatchRepository.class) {
                if (MatchRepository.instance == null) {
                    MatchRepository.instance = new MatchRepository(context);
                }
            }
        }
        repository = MatchRepository.instance;

        // Pull-to-refresh runs the same load as onResume.
        swipeRefresh.setOnRefreshListener(this::loadMatches);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        loadMatches();

        AnalyticsFlags flags = AnalyticsConfig.flags;
        String id = androidx.collection.b_2.b("toString(...)");
        if(flags.ccaEnabled) {
            CcaEventData e = new CcaEventData();
            androidx.collection.a_2.f(e, "screens", "live_scores_day", "view");
            // This event goes into the shared EventCache under the generated id, not through
            // reportEvent as in the activities.
            app.events.EventCache.INSTANCE.putEvent(id, e);
        }

        if(flags.firebaseEnabled) {
            String firebaseEvent = "screens_view_live_scores_day";
            firebaseEvent = firebaseEvent.replaceAll(" ", "_");
            FirebaseAnalytics fbAnalytics = AnalyticsHolder.firebaseAnalytics;
            if(fbAnalytics != null) fbAnalytics.logEvent(firebaseEvent, null);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (!ui.b_2.b().e(this)) {
            ui.b_2.b().k(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposables != null && subscription != null) {
            disposables.b(subscription);
        }
        if (ui.b_2.b().e(this)) {
            ui.b_2.b().m(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MatchEvent event) {
        loadMatches();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void loadMatches() {

        // The timeout is cancelled only when a non-empty list arrives.
        startTimeout();

        l_2<List<Match2>> o = repository.loadMatches(110, dateRange, null).p(td.a_2.c).l(fc.a_2.a());
        h_2<List<Match2>> observer = new h_2<>(
                (list -> {
                    // An empty result shows the empty view but keeps the adapter's old rows and
                    // leaves the timer running.
                    if (list.size() == 0) {
                        this.emptyView.setVisibility(View.VISIBLE);
                    } else {

                        this.emptyView.setVisibility(View.GONE);
                        adapter.items.clear();
                        adapter.items.addAll(list);
                        adapter.notifyDataSetChanged();
                        hideAndCancelTimer();
                    }
                    if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
                }), (ex -> {
                    // Only an error whose message is "feed_error_404" shows the empty view; every
                    // error hides the progress container and stops the refresh spinner.
                    if ("feed_error_404".equals(ex.getMessage())) {
                        this.emptyView.setVisibility(View.VISIBLE);
                    }

                    if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);

                }), () -> {

            // On completion the empty and progress views change only when no rows have been loaded
            // at all.
            if (adapter.getItemCount() == 0) {
                this.emptyView.setVisibility(View.VISIBLE);
                if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }

        });
        // The old observer goes to disposables before the new one subscribes, so subscription
        // always refers to the latest load.
        if (subscription != null) disposables.b(subscription);
        o.c(observer);
        subscription = observer;
        disposables.c(subscription);
    }

    /**
     * Contract the host must fulfil; its only method takes no arguments.
     */
    public interface MatchesListListener {
        void onMatchSelected();
    }
}
