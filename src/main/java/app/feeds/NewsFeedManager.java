/*
 * Extends DefaultThrottle and builds one ServiceStore from the constructor's context, kept in the
 * final store field.
 */
package app.feeds;

import android.content.Context;

import app.cache.DefaultThrottle;
import app.services.ServiceStore;

public final class NewsFeedManager extends DefaultThrottle {

    public static NewsFeedManager instance;

    public final ServiceStore store;

    public NewsFeedManager(Context context) {
        super(context);
        this.store = new ServiceStore(context);
    }
}
