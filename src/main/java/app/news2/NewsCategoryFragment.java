/*
 * Shows one news category as a vertical list and reports screen views to analytics. onCreate reads
 * the category path from the arguments. onCreateView inflates the layout, gets the NewsRepository
 * and wires a RecyclerView to a NewsAdapter over the inherited items list. loadNews shows the
 * progress container and starts a source built from that repository and path, with success and
 * error handlers that both receive this fragment. progressContainer and the repository are only
 * assigned in onCreateView, so loadNews needs the view to exist first. onResume sends a view event
 * to each analytics backend whose flag is on.
 */
package app.news2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.f_2;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.z_2;
import androidx.media3.exoplayer.analytics.x_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import de.galvovio.west_ham_united.R;

import io.reactivex.l_2;

import java.util.ArrayList;

import app.analytics.AnalyticsConfig;
import analytics.AnalyticsFlags;

import app.feeds.SessionConsumer;

import app.firebase.AnalyticsHolder;

import decoration.SpacingItemDecoration;

import app.util.DensityUtils;

import app.feeds.NewsRepository;

import functions.FunctionUtils;

import app.rx.ConsumerObserver;

import operators.CallableSource;

import rxschedulers.RxSchedulers;

import mainthread.MainScheduler;

import newsfeed.BaseListFragment;
import newsfeed.NewsAdapter;

public class NewsCategoryFragment extends BaseListFragment {
    public View progressContainer;
    /**
     * Starts empty so a fragment created without arguments still has a non-null path; if arguments
     * exist but lack arg_path, Bundle.getString returns null and overwrites it.
     */
    public String path = "";

    @Override
    @SuppressLint("CheckResult")
    public final void loadNews() {
        // The container is made visible before the request starts, and this method itself never
        // hides it again.
        progressContainer.setVisibility(View.VISIBLE);
        NewsRepository repository = this.repository;
        // The repository and path are read into locals at call time, so reassigning either field
        // later does not change what this loader was given.
        String path = this.path;
        x_2 loader = new x_2(0, repository, path);
        l_2 news = new CallableSource<>(loader).p(RxSchedulers.background).l(MainScheduler.mainThread());
        z_2 onSuccess = new z_2(this, 9);
        SessionConsumer onError = new SessionConsumer(this, 1);
        FunctionUtils.DefaultAction onComplete = FunctionUtils.defaultAction;
        news.c(new ConsumerObserver<>(onSuccess, onError, onComplete));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needed for onCreateOptionsMenu below to be called for this fragment at all.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            this.path = getArguments().getString("arg_path");
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first drops items already added by the host or other fragments, so main_menu is
        // not appended on top of them.
        menu.clear();
        menuInflater.inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_news_category, viewGroup, false);
        this.context = inflate.getContext();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Latest");
        new Handler();
        this.repository = NewsRepository.getInstance(this.context);
        // Starts empty; this same list instance is handed to the adapter below.
        this.items = new ArrayList<>(0);
        this.widthPixels = getResources().getDisplayMetrics().widthPixels;
        this.progressContainer = inflate.findViewById(R.id.container_progress_bar);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // The int cast truncates the converted spacing, so a result of 10.7 pixels becomes 10.
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) DensityUtils.dpToPx(8.0f)));
        this.adapter = new NewsAdapter(this.context, this.widthPixels, this.items, this.imageLoader, this.listener);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsFlags flags = AnalyticsConfig.flags;
        // The generated id is only passed to reportEvent; the Firebase branch does not use it.
        String newUUID = androidx.collection.b_2.b("toString(...)");
        // Each backend is checked against its own flag, so either, both or neither event may be
        // sent.
        if (flags.ccaEnabled) {
            CcaEventData data = new CcaEventData();
            androidx.collection.a_2.f(data, "screens", "news_category", "view");
            reportEvent(newUUID, data);
        }
        if (flags.firebaseEnabled) {
            // The resulting string is used as the Firebase event name.
            String replaceAll = f_2.d(" ", "compile(...)", "screens_view_news_category", "_", "replaceAll(...)");
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            // When the holder has no FirebaseAnalytics instance, the event is dropped without
            // error.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(replaceAll, null);
            }
        }
    }
}
