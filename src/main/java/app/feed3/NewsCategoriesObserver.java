/*
 * Flattens a list of news categories into display rows through NewsFeedRepository.toDisplayRows
 * and passes them to a Callbacks.Emitter, reusing a list the caller supplies.
 */
package app.feed3;

import java.util.ArrayList;
import java.util.List;

import callbacks.Callbacks;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.m_2;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

public final class NewsCategoriesObserver implements Observer {
    public final NewsFeedRepository repository;
    public final m_2 callback;
    public final List categoryList;

    public NewsCategoriesObserver(NewsFeedRepository repository, ArrayList categoryList, Callbacks.Emitter callback) {
        this.repository = repository;
        this.categoryList = categoryList;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object o) {
        List<NewsCategoryFeed> categories = (List<NewsCategoryFeed>) o;

        // The caller's list is cleared and refilled in place, and the emitter receives that same
        // object, so a later onNext changes rows already handed over. Example: categories giving 3
        // and 2 rows leave 5 rows.
        categoryList.clear();

        for (int i = 0; i < categories.size(); i++) {
            categoryList.addAll(repository.toDisplayRows(categories.get(i), false, true));
        }

        ((Callbacks.Emitter) callback).accept(categoryList);
    }

    /**
     * Passes on whatever the list holds, without completing.
     */
    @Override
    public void onError(Throwable throwable) {
        ((Callbacks.Emitter) callback).accept(categoryList);
    }

    @Override
    public void onComplete() {
        if (!((Callbacks.Emitter) callback).isCancelled()) {
            ((Callbacks.Emitter) callback).complete();
        }
    }
}
