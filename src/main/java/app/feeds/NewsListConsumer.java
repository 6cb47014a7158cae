/*
 * Receives a fetched list of category feeds, stores a non-null list via ListSaveTask, then passes
 * the list to the emitter's b and calls a.
 */
package app.feeds;

import java.util.List;

import functions.ConsumerCallback;
import callbacks.Callbacks;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

public final class NewsListConsumer implements ConsumerCallback<List<NewsCategoryFeed>> {
    public final NewsRepository repository;
    public final io.reactivex.m_2 emitter;

    public NewsListConsumer(NewsRepository repository, Callbacks.Callback emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public final void accept(List<NewsCategoryFeed> items) {
        final NewsRepository repo = repository;

        if (items != null) {
            final Thread saveTask = new Thread(
                    new ListSaveTask(repo, items)
            );

            // run() executes ListSaveTask on the calling thread, so saving finishes before the
            // list reaches the emitter.
            saveTask.run();
        }

        final Callbacks.Callback em = (Callbacks.Callback) emitter;
        em.b(items);
        em.a();
    }
}
