/*
 * Builds on NewsService with the context, then makes sure one shared AuthSession and one shared
 * NewsFeedManager exist and keeps both in final fields, so every instance refers to the same two
 * objects.
 */
package app.feed3;

import android.content.Context;

import app.session.AuthSession;
import app.feeds.NewsFeedManager;
import app.league.NewsService;

public final class AppRepository extends NewsService {
    public static AppRepository instance;

    public final AuthSession fixtureStore;
    public final NewsFeedManager userStore;

    public AppRepository(Context context) {
        super(context);

        // The second check under the class lock keeps two threads that both saw null from each
        // creating a session; the feed manager is set up the same way.
        if (AuthSession.instance == null) {
            synchronized (AuthSession.class) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = new AuthSession(context);
                }
            }
        }
        fixtureStore = AuthSession.instance;
        if (NewsFeedManager.instance == null) {
            synchronized (NewsFeedManager.class) {
                if (NewsFeedManager.instance == null) {
                    NewsFeedManager.instance = new NewsFeedManager(context);
                }
            }
        }
        userStore = NewsFeedManager.instance;
    }


}
