package newsfeed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.analytics.ReportingFragment;
import app.crest.NewsItemMapper;
import app.feeds.NewsRepository;
import app.newslist.FilterConfig;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

/**
 * A news list screen: the subclass builds the list in onCreateView and loads it in loadNews, which
 * runs once the view is made. The host activity must take the tapped items.
 */
public abstract class BaseListFragment extends ReportingFragment {
    public Context context;
    public NewsRepository repository;
    public ArrayList<Item> items;
    public int widthPixels;
    public NewsAdapter adapter;
    public final NewsItemMapper imageLoader = new NewsItemMapper();
    public FilterConfig.OnItemClickListener listener;

    public abstract void loadNews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FilterConfig.OnItemClickListener) {
            this.listener = (FilterConfig.OnItemClickListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnItemClickListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadNews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Replaces the shown items with the given ones; a null list leaves the list empty.
     */
    public void showItems(java.util.List<Item> news) {
        this.items.clear();
        if (news != null) {
            this.items.addAll(news);
        }
        this.adapter.notifyDataSetChanged();
        if (getActivity() instanceof FilterConfig.ListStateListener) {
            ((FilterConfig.ListStateListener) getActivity()).onListStateChanged();
        }
    }
}
