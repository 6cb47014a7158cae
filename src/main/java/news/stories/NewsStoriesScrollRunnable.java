/*
 * Runnable that asks the activity's storiesState to make story 0 current, passing the activity's
 * page-finish listener; both fields are read when run, not when constructed.
 */
package news.stories;

import de.galvovio.west_ham_united.ui.news.news_stories.NewsStoriesActivity;

public final class NewsStoriesScrollRunnable implements Runnable {
    public final NewsStoriesActivity activity;
    public NewsStoriesScrollRunnable(NewsStoriesActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        activity.storiesState.setCurrentStory(0, activity.pageFinishListener);
    }
}
