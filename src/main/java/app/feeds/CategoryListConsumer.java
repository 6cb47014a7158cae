/*
 * Receives a full category list, saves it through NewsCategorySaveTask when it is present, and
 * then hands it to the emitter.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

import functions.ConsumerCallback;
import rxoperators.CreatedObservable;

/**
 * Consumer callback for category list updates
 */
public final class CategoryListConsumer implements ConsumerCallback {

    public final NewsRepository repository;
    public final String categoryId;
    public final io.reactivex.m_2 observer;

    public CategoryListConsumer(NewsRepository repository, String categoryId, CreatedObservable.Emitter observer) {
        this.repository = repository;
        this.categoryId = categoryId;
        this.observer = observer;
    }

    @Override
    public void accept(Object data) {
        NewsCategoryFullListFeed categoryFull = (NewsCategoryFullListFeed) data;
        if (categoryFull != null) {
            // Calling run, not start, executes the save on the current thread, so it finishes
            // before the emitter sees the feed.
            new Thread(new NewsCategorySaveTask(this.repository, this.categoryId, categoryFull)).run();
        }

        CreatedObservable.Emitter callback = (CreatedObservable.Emitter) this.observer;
        // A null feed skips the save but still goes to b, followed by a.
        callback.b(categoryFull);
        callback.a();
    }
}
