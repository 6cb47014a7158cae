/*
 * Shows a two-column grid of a team's players loaded from PlayerRepository, with a title label and
 * a filter menu. onAttach requires the host to implement both interaction interfaces and keeps a
 * reference to it. onCreate reads the team id. onCreateView then builds the TeamAdapter with those
 * listeners and a TeamFragmentBridge and starts loadPlayers, which refills the adapter's list when
 * the load succeeds. The load subscription is kept so onDestroyView can dispose of it, and
 * onResume reports a players-list screen view to whichever analytics channels are enabled.
 */
package de.galvovio.west_ham_united.ui.players;

import app.overlay.TimedOverlay;

import app.firebase.AnalyticsHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.PlayerRepository;
import app.menu.FilterMenuClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import de.galvovio.west_ham_united.R;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import pc.k_2;

import app.teamlist.ListItem2;

import app.analytics.AnalyticsConfig;
import analytics.AnalyticsFlags;

public class TeamListFragment extends TimedOverlay {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Created empty in onCreateView and handed to the TeamAdapter constructor.
     */
    public ArrayList items;

    public RecyclerView recyclerView;
    public TeamAdapter adapter;
    public View progressBar;
    public PlayerRepository repository;
    public LabelView titleLabel;
    public View menuContainer;
    public Context context;
    public OnTeamTabListFragmentInteractionListener teamTabListener;

    public OnTeamTabListCarouselFragmentInteractionListener carouselListener;


    /**
     * Used when the arguments lack "current_team_id". The same value is labelled "First Team" in
     * onCreateView, and the filter menu's first-team entry reloads it.
     */
    public String currentTeamId = "713";

    /**
     * Set when a load subscribes and disposed in onDestroyView, so a result does not arrive after
     * the view is gone. Each new load overwrites it.
     */
    private Disposable loadDisposable;

    @Override
    public final boolean isLoaded() {
        // An empty team counts as not loaded. This must run only after onCreateView, because that
        // is where adapter is assigned.
        return this.adapter.getItemCount() != 0;
    }

    @SuppressLint("CheckResult")
    public final void loadPlayers(String id) {
        // The spinner is shown before the request and hidden again in onSuccess or onError.
        this.progressBar.setVisibility(View.VISIBLE);
        new k_2<>(this.repository.getTeamItems(id).p(td.a_2.c)).d(fc.a_2.a()).a(new MaybeObserver<List<? extends ListItem2>>() {
            @Override
            public void onSubscribe(Disposable d) {
                TeamListFragment.this.loadDisposable = d;
            }

            @Override
            public void onSuccess(List<? extends ListItem2> list) {
                TeamAdapter sectionAdapter = TeamListFragment.this.adapter;
                // The adapter's own list is cleared and refilled in place, and a full
                // notifyDataSetChanged then redraws the grid.
                List items = sectionAdapter.items;
                items.clear();
                items.addAll(list);
                sectionAdapter.notifyDataSetChanged();
                TeamListFragment.this.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // On error only the spinner is hidden, so the items already shown stay.
                TeamListFragment.this.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void showFilterMenu(View anchor) {
        PopupMenu popup = new PopupMenu(this.context, anchor);
        popup.getMenuInflater().inflate(R.menu.players_filter_action_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            // Only the first-team entry acts: it reloads players for "713" and sets the title.
            // Returning false reports the click as not consumed.
            public final boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_team_first_team) {
                    int i = TeamListFragment.DEFAULT_POSITION;
                    TeamListFragment.this.loadPlayers("713");
                    TeamListFragment.this.repository.getClass();
                    TeamListFragment.this.titleLabel.setText("First Team");
                }
                return false;
            }
        });
        popup.show();
    }

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
        // Both interfaces are required together. A context that implements only one of them throws
        // here, so the host activity must implement both.
        if (!(context2 instanceof OnTeamTabListFragmentInteractionListener) || !(context2 instanceof OnTeamTabListCarouselFragmentInteractionListener)) {
            throw new RuntimeException(context2 + " must implement OnTeamTabListFragmentInteractionListener and OnTeamTabListCarouselFragmentInteractionListener");
        }
        // The same host object is stored under both interface types. onDetach later clears
        // teamTabListener.
        this.teamTabListener = (OnTeamTabListFragmentInteractionListener) context2;
        this.carouselListener = (OnTeamTabListCarouselFragmentInteractionListener) context2;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If arguments exist but lack the key, the "713" default is kept.
            this.currentTeamId = getArguments().getString("current_team_id", this.currentTeamId);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teamtab_list, container, false);
        Context context2 = view.getContext();
        this.context = context2;
        // The context comes from the inflated view. The repository, adapter, layout manager and
        // popup menu all use it.
        this.repository = PlayerRepository.getInstance(context2);
        Handler handler = new Handler();
        this.items = new ArrayList(0);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

        TeamListFragment teamListFragment = this;
        TeamFragmentBridge adapterCallbacks = new TeamFragmentBridge(teamListFragment);

        // The adapter takes the listeners stored in onAttach, which the fragment lifecycle runs
        // before onCreateView.
        this.adapter = new TeamAdapter(this.context, this.items, this.currentTeamId, this.teamTabListener, this.carouselListener, adapterCallbacks);
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 2);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.progressBar = view.findViewById(R.id.container_progress_bar);
        this.menuContainer = view.findViewById(R.id.container_menu);
        this.titleLabel = (LabelView) view.findViewById(R.id.lv_title);
        this.menuContainer.setOnClickListener(new FilterMenuClickListener(this));
        // The load starts before the title is set. The title is "First Team" for "713" and empty
        // for any other team id.
        loadPlayers(this.currentTeamId);
        String str = this.currentTeamId;
        LabelView labelView = this.titleLabel;
        this.repository.getClass();
        String str1 = "";
        if (str.equals("713")) {
            str1 = "First Team";
        }
        labelView.setText(str1);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before any load subscribed. Clearing the field
        // prevents the same subscription from being disposed twice.
        if (this.loadDisposable != null) {
            this.loadDisposable.dispose();
            this.loadDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.teamTabListener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsFlags flags = AnalyticsConfig.flags;
        String teamId = this.currentTeamId;
        String eventId = androidx.collection.b_2.b("toString(...)");
        // Each analytics channel has its own flag, so on each resume either channel, both or
        // neither may fire.
        if (flags.ccaEnabled) {
            CcaEventData data = new CcaEventData();
            androidx.collection.a_2.f(data, "screens", "players_list", "view");
            // The team id is attached only when it is non-null; the event is sent either way.
            if (teamId != null) {
                data.setIdentifier1(teamId);
            }
            reportEvent(eventId, data);
        }
        if (flags.firebaseEnabled) {
            Bundle bundle = new Bundle();
            if (teamId != null) {
                bundle.putString("Team ID", teamId);
            }
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            // If no Firebase instance is held, the event is dropped without error.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("screens_view_players_list", bundle);
            }
        }
    }

    /**
     * Implemented by the host activity. The click listeners call it with the tapped item and the
     * adapter's title.
     */
    public interface OnTeamTabListFragmentInteractionListener {
        void onPersonSelected(ListItem2 listItem2, String str);
    }

    /**
     * Has no methods; onAttach checks that the host implements it.
     */
    public interface OnTeamTabListCarouselFragmentInteractionListener {
    }

    /**
     * Implemented by TeamFragmentBridge, which gives listeners typed access to this fragment.
     */
    public interface TeamTabHost {
    }
}
