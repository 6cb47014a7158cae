/*
 * Shows the latest videos as a list and keeps the scroll position in the repository. onAttach
 * takes the host as the VideoListListener, and onCreateView wires a RecyclerView to a
 * VideoListAdapter and a scroll listener. That listener writes the first fully visible position
 * into videoRepository.counter. onResume starts the overlay timeout, requests the latest videos
 * through a RepositoryCall whose results reach VideoListObserver2, and logs a screen view. The
 * observer reads counter back to scroll the refreshed list, so that field links the scroll
 * listener and the observer.
 */
package app.time;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.f_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import de.galvovio.west_ham_united.R;

import io.reactivex.l_2;

import java.util.ArrayList;

import app.analytics.AnalyticsConfig;
import analytics.AnalyticsFlags;

import app.firebase.AnalyticsHolder;

import app.feed3.ListCollector;
import feed.RepositoryCall;
import app.feed3.VideoRepository;

import video.VideoListItem;

import operators.CallableSource;

import rxschedulers.RxSchedulers;

import subjects.CartSubject;

import mainthread.MainScheduler;

public class VideoListFragment2 extends
        BaseFragment {
    public VideoListAdapter adapter;
    public RecyclerView recyclerView;
    public View progressBar;
    public int screenWidth;
    public View emptyView;
    public VideoRepository videoRepository;
    public VideoListListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement VideoListListener or attaching throws; the listener is
        // later handed to the adapter in onCreateView.
        if (context instanceof VideoListListener) {
            this.listener = (VideoListListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnVideoListFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        Context context = view.getContext();
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        this.progressBar = view.findViewById(R.id.container_progress_bar);
        // The inherited contentView and this class's emptyView both point at the no-content
        // container, and spinnerView is the progress bar.
        this.contentView = this.emptyView = view.findViewById(R.id.container_no_content);
        this.spinnerView = this.progressBar;
        this.videoRepository = VideoRepository.getInstance(context);
        this.recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(manager);
        // The adapter starts with an empty list; loaded results replace its items later through
        // the observer.
        this.adapter = new VideoListAdapter(context, new ArrayList<VideoListItem>(0), screenWidth, listener);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.hasFixedSize();
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully
                    // visible, and such values are skipped so the last real position is kept; if
                    // rows 3 to 6 are on screen with row 3 cut off, counter becomes 4.
                    Integer valueOf = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (valueOf.intValue() != -1) {
                        videoRepository.counter = valueOf;
                    }
                }
            }
        });
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so the fragment drops its reference to the host once detached.
        this.listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The timeout starts before the request; the observer stops it through hideAndCancelTimer
        // on data, on an empty result and on error.
        this.startTimeout();
        VideoRepository videoRepository = this.videoRepository;
        // A new subject and result list are built on every resume, so each visit subscribes a
        // fresh observer and loads again.
        CartSubject cartSubject = new CartSubject<>();
        ArrayList resultItems = new ArrayList<>(0);
        ArrayList sources = new ArrayList<>(0);
        sources.clear();
        // The only source asks the repository for the "latest" list, and its call chain gets the
        // background scheduler.
        RepositoryCall latestVideos = new RepositoryCall(2, videoRepository, "latest");
        sources.add(new CallableSource(latestVideos).p(RxSchedulers.background));
        // ListCollector receives the shared result list and the subject, while the subject's own
        // chain ends in VideoListObserver2.
        l_2.f(sources).c(new ListCollector(resultItems, cartSubject));
        cartSubject.p(RxSchedulers.background).l(MainScheduler.mainThread()).c(new VideoListObserver2(this));
        AnalyticsFlags flags = AnalyticsConfig.flags;
        // The generated id is only used by reportEvent.
        String newUUID = androidx.collection.b_2.b("toString(...)");
        if (flags.ccaEnabled) {
            CcaEventData data = new CcaEventData();
            androidx.collection.a_2.f(data, "screens", "videos_list", "view");
            reportEvent(newUUID, data);
        }
        if (flags.firebaseEnabled) {
            String replaceAll = f_2.d(" ", "compile(...)", "screens_view_videos_list", "_", "replaceAll(...)");
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            // No event is logged when the holder has no FirebaseAnalytics instance.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(replaceAll, null);
            }
        }
    }
}
