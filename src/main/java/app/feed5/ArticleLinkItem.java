package app.feed5;

import adapter.ListItem;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

/**
 * The match report article row (view type 119); a click opens the article by its path alias.
 */
public final class ArticleLinkItem extends ListItem {
    public final NewsFeed article;

    public ArticleLinkItem(NewsFeed article) {
        super(119);
        this.article = article;
    }
}
