package androidx.media3.exoplayer.analytics;

import java.util.concurrent.Callable;

import app.feeds.NewsRepository;

/**
 * The app's own code that R8 merged under a media3 name, chosen by kind. Kind 0 (the news category
 * list, NewsCategoryFragment): the category's full-list feed subject of the repository for the
 * path, made off the main thread.
 */
public final class x_2 implements Callable<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public x_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        NewsRepository repository = (NewsRepository) this.first;
        String path = (String) this.second;
        return repository.getNewsCategoryFullList(path);
    }
}
