/*
 * Receives at most one full category list feed, turns it into display rows with
 * toDisplayRows(feed, true, false), and emits them to a Callbacks.Emitter before completing it.
 */
package app.feed3;

import java.util.ArrayList;

import callbacks.Callbacks;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.m_2;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

public final class NewsFullListObserver implements MaybeObserver {
    public final NewsFeedRepository repository;
    public final m_2 callback;

    public NewsFullListObserver(NewsFeedRepository repository, Callbacks.Emitter callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * An error completes the callback with no rows, the same as an empty result.
     */
    @Override
    public void onError(Throwable throwable) {
        ((Callbacks.Emitter) callback).complete();
    }

    /**
     * An empty result completes the callback without emitting any rows.
     */
    @Override
    public void onComplete() {
        ((Callbacks.Emitter) callback).complete();
    }

    @Override
    public void onSuccess(Object o) {
        NewsCategoryFullListFeed feed = (NewsCategoryFullListFeed) o;
        ArrayList rows = new ArrayList<>(0);

        rows.clear();
        rows.addAll(repository.toDisplayRows(feed, true, false));

        Callbacks.Emitter emitter = (Callbacks.Emitter) callback;
        // accept comes before complete so the rows arrive before the stream ends. Each success
        // builds a fresh list.
        emitter.accept(rows);
        emitter.complete();
    }

}
