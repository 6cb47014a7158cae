package app.newslist;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Clubcast_Item;

/**
 * The callbacks a news list screen hands to its host activity: a tapped item and a change of the
 * list's state.
 */
public final class FilterConfig {

    private FilterConfig() {
    }

    public interface OnItemClickListener {
        void onItemClicked(Clubcast_Item item);
    }

    public interface ListStateListener {
        void onListStateChanged();
    }
}
